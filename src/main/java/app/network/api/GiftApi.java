/*
 * One Retrofit call that creates a gift by posting the request body to the gifts path and emits
 * the server's CreateGiftResponse.
 */
package app.network.api;

import com.dorvono.peppersdk.model.gift.CreateGiftRequest;
import com.dorvono.peppersdk.model.gift.CreateGiftResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftApi {
    @POST("gifts")
    Single<CreateGiftResponse> createGift(@Body CreateGiftRequest createGiftRequest);
}
