package app.network.api;

import com.dorvono.peppersdk.model.gift.CreateGiftRequest;
import com.dorvono.peppersdk.model.gift.CreateGiftResponse;

import io.reactivex.w_2;

import http.Body;
import http.POST;

public interface GiftApi {
    /**
     * Creates a gift in one request.
     */
    @POST("gifts")
    w_2<CreateGiftResponse> createGift(@Body CreateGiftRequest createGiftRequest);
}
