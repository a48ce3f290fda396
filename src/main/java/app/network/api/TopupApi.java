package app.network.api;

import com.dorvono.peppersdk.model.topup.TopupRequest;
import com.dorvono.peppersdk.model.topup.TopupResponse;

import io.reactivex.w_2;

import http.Body;
import http.POST;

public interface TopupApi {

    /**
     * A top-up is a single request. The response reports the outcome.
     */
    @POST("topups")
    w_2<TopupResponse> createTopup(@Body TopupRequest request);

}
