/*
 * One Retrofit call that posts a top-up request to the topups path and emits the resulting
 * TopupResponse.
 */
package app.network.api;

import com.dorvono.peppersdk.model.topup.TopupRequest;
import com.dorvono.peppersdk.model.topup.TopupResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TopupApi {

    @POST("topups")
    Single<TopupResponse> createTopup(@Body TopupRequest request);

}
