/*
 * Retrofit calls for V4 orders and baskets: creating orders and tabs, joining, adding and claiming
 * items, checking out, paying and updating. Many write calls emit an OperationResult rather than
 * the order, and getOperation reads one operation back by its id. Calls that take a
 * RequestIdentity attach it as a request tag. Retrofit never sends a tag itself, but OkHttp
 * interceptors can read it.
 */
package app.network.api;

import com.dorvono.peppersdk.model.common.ItemsListResponse;
import com.dorvono.peppersdk.model.common.OperationResult;
import com.dorvono.peppersdk.model.order.ClaimItemsRequest;
import com.dorvono.peppersdk.model.order.CreateOrderOC2Request;
import com.dorvono.peppersdk.model.order.GetOrderCheckoutInfo;
import com.dorvono.peppersdk.model.order.JoinOrderRequest;
import com.dorvono.peppersdk.model.order.OpenTabRequest;
import com.dorvono.peppersdk.model.order.OrderCalculationRequest;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.PayForOrderRequest;
import com.dorvono.peppersdk.model.order.UpdateOrderRequest;
import com.dorvono.peppersdk.model.order.TorbetixDeviceDataCollectionInfo;

import io.reactivex.Single;

import java.util.List;

import app.util3.RequestIdentity;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface OrdersApi {
    /**
     * createOrderOc2 and openTab both POST to orders and differ in body type and in the tag. The
     * RequestIdentity appears in the URL, headers or body only if an interceptor adds it.
     */
    @POST("orders")
    Single<OperationResult> createOrderOc2(@Tag RequestIdentity idempotencyKey,
            @Body CreateOrderOC2Request createOrderRequest);

    @DELETE("orders/{orderId}/users")
    Single<OperationResult> deleteOrderUsers(@Path("orderId") String orderId);

    @POST("orders")
    Single<OperationResult> openTab(@Body OpenTabRequest request);

    /**
     * The fixed sort=-id stays in the path and the query values are appended after it. With isOpen
     * true, scenario null and limit 5 the URL becomes orders?sort=-id&isOpen=true&limit=5, because
     * boxed types let a null drop its parameter.
     */
    @GET("orders?sort=-id")
    Single<ItemsListResponse<OrderV4>> getOpenOrders(@Query("isOpen") Boolean isOpen,
                                                     @Query("scenario") String scenario,
                                                     @Query("limit") Integer limit);

    @GET("orders/{orderId}")
    Single<OrderV4> getOrderDetails(@Path("orderId") String orderId);

    @POST("orders/{orderId}/checkout")
    Single<OrderV4> checkoutOrder(@Path("orderId") String orderId,
            @Body GetOrderCheckoutInfo getOrderCheckoutInfo);

    @PUT("orders/{orderId}")
    Single<OperationResult> updateOrder(@Path("orderId") String orderId,
            @Body UpdateOrderRequest updateOrderRequest);

    @PUT("orders/{orderId}/users/claims")
    Single<OrderV4> claimOrderItems(@Path("orderId") String orderId,
            @Body ClaimItemsRequest claimItemsRequest);

    @POST("Torbetix/devicedata")
    Single<TorbetixDeviceDataCollectionInfo> getTorbetixDeviceData();

    /**
     * Posts the calculation request for a basket scoped by tenantId, and sends venueId under the
     * locationId query name.
     */
    @POST("baskets")
    Single<OrderV4> createBasket(@Query("tenantId") String tenantId,
                                          @Query("locationId") String venueId,
                                          @Body OrderCalculationRequest orderCalculationRequest);

    @GET("operations/{operationId}")
    Single<OperationResult> getOperation(@Path("operationId") String operationId);

    @POST("orders/{orderId}/items")
    Single<OperationResult> addOrderItems(@Path("orderId") String orderId,
                                            @Tag RequestIdentity idempotencyKey,
                                           @Body List<OrderV4Item> orderItems);

    @POST("orders/users")
    Single<OperationResult> joinOrder(@Tag RequestIdentity idempotencyKey,
                                            @Body JoinOrderRequest joinOrderRequest);

    /**
     * Same PUT orders/{orderId} as updateOrder, but with a PayForOrderRequest body and a
     * RequestIdentity tag.
     */
    @PUT("orders/{orderId}")
    Single<OperationResult> payForOrder(@Tag RequestIdentity idempotencyKey,
                                                  @Path("orderId") String orderId,
                                                  @Body PayForOrderRequest payForOrderRequest);
}
