package app.network.api;

import com.dorvono.peppersdk.model.causes.CausesResponse;

import io.reactivex.w_2;

import http.GET;
import http.Query;

public interface CausesApi {

    /**
     * Both filters are optional query values. Either may be left out.
     */
    @GET("causes")
    w_2<CausesResponse> getCauses(@Query("state") String state,
                                              @Query("title") String title);

}
