/*
 * Retrofit calls that mix orders and stamp cards: fetching and creating orders, creating a stamp
 * nonce, applying a stamp card effect, and asking for a receipt to be resent.
 */
package app.network.api;

import com.dorvono.peppersdk.model.api.ResendReceiptRequest;
import com.dorvono.peppersdk.model.order.CreateOrderResponse;
import com.dorvono.peppersdk.model.order.CreatePreorderRequest;
import com.dorvono.peppersdk.model.order.Order;
import com.dorvono.peppersdk.model.stamps.ApplyStampCardEffectRequest;
import com.dorvono.peppersdk.model.stamps.ApplyStampCardEffectResponse;
import com.dorvono.peppersdk.model.stamps.CreateStampNonceResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderStampApi {

    @GET("orders/{orderId}")
    Single<Order> getOrder(@Path("orderId") String orderId);

    @POST("stamps/imprints")
    Single<ApplyStampCardEffectResponse> applyStampCardEffect(@Body ApplyStampCardEffectRequest applyStampCardEffectRequest);

    @POST("orders")
    Single<CreateOrderResponse> createOrder(@Body CreatePreorderRequest createOrderRequest);

    /**
     * Declares no body, so Retrofit posts an empty request body.
     */
    @POST("stamps/nonces")
    Single<CreateStampNonceResponse> createStampNonce();

    /**
     * The receipt resend goes to the eventBus consumers notifications path rather than an orders
     * path, and the caller gets only completion or an error.
     */
    @POST("eventBus/consumers/notifications")
    Completable resendReceipt(@Body ResendReceiptRequest resendReceiptRequest);
}
