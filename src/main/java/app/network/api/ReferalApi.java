package app.network.api;

import com.dorvono.peppersdk.model.referal.ClaimReferalResponse;
import com.dorvono.peppersdk.model.referal.CreateReferalResponse;

import io.reactivex.w_2;

import http.Body;
import http.POST;
import http.Path;
import http.PUT;

/**
 * Referral calls. Both endpoints require a body even though it carries no fields.
 */
public interface ReferalApi {
    /**
     * Callers pass an empty object, because the endpoint expects a body.
     */
    @POST("referals")
    w_2<CreateReferalResponse> createReferal(@Body Object emptyObject);

    /**
     * The code goes in the path. The body is an empty placeholder.
     */
    @PUT("referals/{code}")
    w_2<ClaimReferalResponse> claimReferal(@Path("code") String refferalCode,
                                              @Body Object emptyRequest);
}
