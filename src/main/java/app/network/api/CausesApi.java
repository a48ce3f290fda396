/*
 * One Retrofit GET that lists causes filtered by state and title query parameters; a null value
 * leaves its parameter out of the URL.
 */
package app.network.api;

import com.dorvono.peppersdk.model.causes.CausesResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CausesApi {

    @GET("causes")
    Single<CausesResponse> getCauses(@Query("state") String state,
                                              @Query("title") String title);

}
