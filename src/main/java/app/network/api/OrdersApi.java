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

import io.reactivex.w_2;

import java.util.List;

import request.RequestIdentity;
import http.Body;
import http.DELETE;
import http.GET;
import http.POST;
import http.Path;
import http.PUT;
import http.Query;
import http.Tag;

/**
 * Order calls. Several of them report completion through an OperationResult rather than the final
 * order.
 */
public interface OrdersApi {
    /**
     * The idempotency key travels as a request tag, not as a header or body field. Whatever turns
     * it into wire data must look it up by the RequestIdentity type. Reusing the key on a retry is
     * what keeps a repeat from creating a second order.
     */
    @POST("orders")
    w_2<OperationResult> createOrderOc2(@Tag RequestIdentity idempotencyKey,
            @Body CreateOrderOC2Request createOrderRequest);

    @DELETE("orders/{orderId}/users")
    w_2<OperationResult> deleteOrderUsers(@Path("orderId") String orderId);

    /**
     * Same path as createOrderOc2 but with no tag, so a repeated call is not protected by a key.
     */
    @POST("orders")
    w_2<OperationResult> openTab(@Body OpenTabRequest request);

    /**
     * The sort order is fixed inside the path string. Query values are appended after it, and
     * limit caps how many orders come back.
     */
    @GET("orders?sort=-id")
    w_2<ItemsListResponse<OrderV4>> getOpenOrders(@Query("isOpen") Boolean isOpen,
                                                     @Query("scenario") String scenario,
                                                     @Query("limit") Integer limit);

    @GET("orders/{orderId}")
    w_2<OrderV4> getOrderDetails(@Path("orderId") String orderId);

    /**
     * Checkout returns the order itself, not an operation to poll.
     */
    @POST("orders/{orderId}/checkout")
    w_2<OrderV4> checkoutOrder(@Path("orderId") String orderId,
            @Body GetOrderCheckoutInfo getOrderCheckoutInfo);

    /**
     * Shares PUT "orders/{orderId}" with payForOrder. Only the body type and the tag tell them
     * apart.
     */
    @PUT("orders/{orderId}")
    w_2<OperationResult> updateOrder(@Path("orderId") String orderId,
            @Body UpdateOrderRequest updateOrderRequest);

    @PUT("orders/{orderId}/users/claims")
    w_2<OrderV4> claimOrderItems(@Path("orderId") String orderId,
            @Body ClaimItemsRequest claimItemsRequest);

    /**
     * The path keeps its capitalised form exactly, because the server may match it
     * case-sensitively.
     */
    @POST("Torbetix/devicedata")
    w_2<TorbetixDeviceDataCollectionInfo> getTorbetixDeviceData();

    /**
     * A basket is priced by posting a calculation request. The tenant and location go as query
     * values.
     */
    @POST("baskets")
    w_2<OrderV4> createBasket(@Query("tenantId") String tenantId,
                                          @Query("locationId") String venueId,
                                          @Body OrderCalculationRequest orderCalculationRequest);

    /**
     * Polls the result of an operation returned by the other calls here. Callers repeat this until
     * the operation is finished.
     */
    @GET("operations/{operationId}")
    w_2<OperationResult> getOperation(@Path("operationId") String operationId);

    /**
     * Adding items carries its own idempotency key, so a retried add does not duplicate items.
     */
    @POST("orders/{orderId}/items")
    w_2<OperationResult> addOrderItems(@Path("orderId") String orderId,
                                            @Tag RequestIdentity idempotencyKey,
                                           @Body List<OrderV4Item> orderItems);

    /**
     * Joining takes no order id in the path. The join request body identifies the order.
     */
    @POST("orders/users")
    w_2<OperationResult> joinOrder(@Tag RequestIdentity idempotencyKey,
                                            @Body JoinOrderRequest joinOrderRequest);

    /**
     * Payment is keyed so that a retried request does not charge twice.
     */
    @PUT("orders/{orderId}")
    w_2<OperationResult> payForOrder(@Tag RequestIdentity idempotencyKey,
                                                  @Path("orderId") String orderId,
                                                  @Body PayForOrderRequest payForOrderRequest);
}
