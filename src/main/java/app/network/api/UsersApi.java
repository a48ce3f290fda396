/*
 * Retrofit calls for user accounts: login variants, registration, activation, password reset,
 * credentials, profile updates, loyalty enrolment, awards, actions, check-ins and logout. Several
 * calls share a path and differ only in body, headers or response type: three POST users/login,
 * four PUT users/{id}, two POST users/activate and two POST users/reset. The x-pepper-static-id
 * header is passed in on each call, and Retrofit leaves out a header whose value is null.
 */
package app.network.api;

import com.dorvono.peppersdk.model.awards.AwardsResponse;
import com.dorvono.peppersdk.model.checkin.CheckinListResponse;
import com.dorvono.peppersdk.model.events.ActionsResponse;
import com.dorvono.peppersdk.model.favourites.UpdateFavouritesRequest;
import com.dorvono.peppersdk.model.users.AddAvatarRequest;
import com.dorvono.peppersdk.model.users.AddCredentialRequest;
import com.dorvono.peppersdk.model.users.LoginTokenRequest;
import com.dorvono.peppersdk.model.users.UpdateUserDefaultTipRequest;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.users.UserActivateRequest;
import com.dorvono.peppersdk.model.users.UserActivateResponse;
import com.dorvono.peppersdk.model.users.UserCredential;
import com.dorvono.peppersdk.model.users.UserLoginResponse;
import com.dorvono.peppersdk.model.users.UserPasswordResetRequest;
import com.dorvono.peppersdk.model.users.UserRegistrationRequest;
import com.dorvono.peppersdk.model.users.UserRegistrationResponse;
import com.dorvono.peppersdk.model.users.UserResendActivationRequest;
import com.dorvono.peppersdk.model.users.UserResetTokenRequest;
import com.dorvono.peppersdk.model.users.TalveFenRequest;
import com.dorvono.peppersdk.model.users.VerifyAdditionalRequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UsersApi {

    /**
     * Sends x-api-version 7 on this call only; no other call in this interface sets that header.
     */
    @GET("awards")
    @Headers("x-api-version: 7")
    Single<AwardsResponse> getAwards();

    @Headers("Cache-Control: no-cache")
    @GET("users/{id}")
    Single<User> getUser(@Path("id") String userId);

    /**
     * The summary flag is a primitive boolean, so it is always sent as true or false, while a null
     * omit value is dropped from the URL.
     */
    @GET("users/{id}/actions")
    Single<ActionsResponse> getUserActions(@Path("id") String userId,
                                           @Query("omit") String excludedFields,
                                           @Query("summary") boolean showSummaryOnly);

    /**
     * Returns Completable, so any login response body is ignored; talveFen and login below hit the
     * same path and emit a UserLoginResponse.
     */
    @POST("users/login")
    Completable loginWithToken(@Header("x-pepper-static-id") String identity,
                               @Body LoginTokenRequest loginTokenRequest);

    @POST("users/login")
    Single<UserLoginResponse> talveFen(@Header("Authorization") String authorization,
                                            @Header("x-pepper-static-id") String identity,
                                            @Body TalveFenRequest talveFenRequest);

    /**
     * Sends only the Authorization and static id headers with no declared body, so Retrofit posts
     * an empty body; no-cache makes any HTTP cache revalidate.
     */
    @Headers("Cache-Control: no-cache")
    @POST("users/login")
    Single<UserLoginResponse> login(@Header("Authorization") String authorization,
                                    @Header("x-pepper-static-id") String identity);

    @POST("credentials/{id}/verification")
    Completable verifyCredential(@Path("id") String credentialId,
                                @Body VerifyAdditionalRequestBody verifyAdditionalRequestBody);

    @POST("users/{id}/loyalty")
    Single<User> enrollLoyalty(@Path("id") String userId);

    @POST("credentials")
    Single<UserCredential> addCredential(@Body AddCredentialRequest addCredentialRequest);

    @PUT("users/{id}")
    Single<User> updateUserDetails(@Path("id") String userId,
                              @Body UpdateUserDetailsRequest userDetailsRequest);

    @POST("users/activate")
    Single<UserActivateResponse> activateUser(@Body UserActivateRequest userActivateRequest);

    @PUT("users/{id}")
    Single<User> updateUserDefaultTip(@Path("id") String userId,
                                      @Body UpdateUserDefaultTipRequest tipRequest);

    /**
     * Logout is a GET marked no-cache, so any cache must revalidate with the server; the device id
     * travels in the uniqueDeviceIdAndroid query.
     */
    @Headers("Cache-Control: no-cache")
    @GET("users/{id}/logout")
    Completable logout(@Path("id") String userId,
                       @Query("uniqueDeviceIdAndroid") String uniqueDeviceId);

    /**
     * Shares POST users/reset with resetPassword below; each takes its own request type, and only
     * resetPassword emits a UserLoginResponse.
     */
    @POST("users/reset")
    Completable resetPasswordToken(@Header("x-pepper-static-id") String identity,
                                   @Body UserResetTokenRequest userResetTokenRequest);

    /**
     * Same POST users/activate as activateUser, but with a resend body, and the caller gets only
     * completion or an error.
     */
    @POST("users/activate")
    Completable resendActivation(@Body UserResendActivationRequest userResendActivationRequest);

    @POST("users")
    Single<UserRegistrationResponse> registerUser(@Body UserRegistrationRequest userRegistrationRequest);

    @PUT("users/{id}")
    Single<User> updateAvatar(@Path("id") String userId,
                              @Body AddAvatarRequest addAvatarRequest);

    @POST("users/reset")
    Single<UserLoginResponse> resetPassword(@Header("x-pepper-static-id") String identity,
                                            @Body UserPasswordResetRequest userPasswordResetRequest);

    @GET("users/{id}/checkins")
    Single<CheckinListResponse> getUserCheckins(@Path("id") String userId);

    /**
     * This is the fourth PUT on users/{id}, after the details, default tip and avatar calls; each
     * of the four emits a User, and only the body type sets them apart.
     */
    @PUT("users/{id}")
    Single<User> updateFavourites(@Path("id") String userId,
                                  @Body UpdateFavouritesRequest updateFavouritesRequest);
}
