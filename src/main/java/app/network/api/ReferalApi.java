/*
 * Retrofit calls to create a referal and to claim one by its code. Both take a plain Object body,
 * which must be non-null because Retrofit rejects a null body.
 */
package app.network.api;

import com.dorvono.peppersdk.model.referal.ClaimReferalResponse;
import com.dorvono.peppersdk.model.referal.CreateReferalResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;

public interface ReferalApi {
    @POST("referals")
    Single<CreateReferalResponse> createReferal(@Body Object emptyObject);

    @PUT("referals/{code}")
    Single<ClaimReferalResponse> claimReferal(@Path("code") String refferalCode,
                                              @Body Object emptyRequest);
}
