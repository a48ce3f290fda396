/*
 * Wraps a Retrofit service for a jukebox backend and keeps the signed-in user's id, token and
 * derived signature as shared mutable state that signed requests read. signIn must run first: it
 * records the screen name and password hash, and its callback stores the returned user id and
 * token and derives the signature. Each signed call checks for a password hash, sends the user id
 * and current signature, and routes its reply through WrappedCallback, which refreshes the token
 * and may resend the call. toBundle and the Bundle constructor save and restore this state.
 */
package com.elnono.secretdj.api;

import android.os.Bundle;

import com.google.gson.Gson;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;
import com.elnono.secretdj.api.model.createuser.CreateUserResponse;
import com.elnono.secretdj.api.model.getuserdetails.GetUserDetailsResponse;
import com.elnono.secretdj.api.model.musicdigest.MusicDigestResponse;
import com.elnono.secretdj.api.model.musicselection.MusicSelectionResponse;
import com.elnono.secretdj.api.model.placesnearby.PlacesNearbyResponse;
import com.elnono.secretdj.api.model.playhistory.PlayHistoryResponse;
import com.elnono.secretdj.api.model.requestsong.RequestSongResponse;
import com.elnono.secretdj.api.model.signin.SignInResponse;
import com.elnono.secretdj.api.model.venuedetails.VenueDetailsResponse;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Call;

import retrofit2.converter.gson.GsonConverterFactory;

public class SecretDj {

    public static final int JUKEBOX_TEMPLATE_ID = 602;
    public static final int COLLECTION_ID = 67108864;
    public static final int JUKEBOX_ITEM = 134217728;

    /**
     * Seconds applied to each of the connect, read and write timeouts of the shared OkHttp client.
     */
    private static final long SHORT_TIMEOUT = 10;
    private static final String FAKE_EMAIL = "ignore@domain.com";

    private static final String BUNDLE_URL = "URL";
    private static final String BUNDLE_USER_ID = "USER_ID";
    private static final String BUNDLE_SCREEN_NAME = "SCREEN_NAME";
    private static final String BUNDLE_PASSWORD_HASH = "PASSWORD_HASH";
    private static final String BUNDLE_TOKEN = "TOKEN";
    private static final String BUNDLE_SIG = "SIG";

    private String url;
    private String userId;
    private String screenName;
    private String passwordHash;
    /**
     * Replaced on sign-in and on any reply carrying a token; the interceptor reads lastReceivedSig
     * when a request is sent, not when the call was built.
     */
    private String lastReceivedToken;
    private String lastReceivedSig;
    private final OkHttpClient httpClient;
    private final Gson gson;

    private final SecretDjService secretDjService;

    public SecretDj(final String url) {
        this.url = url;

        httpClient = new OkHttpClient.Builder()
                .connectTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // A signed call goes out with the current sig, so a retry (a clone of the call) carries
                        // the new token's signature.
                        final HttpUrl url = chain.request().url();
                        return chain.proceed(url.queryParameter("sig") == null ? chain.request() : chain.request().newBuilder().url(url.newBuilder().setEncodedQueryParameter("sig", lastReceivedSig).build()).build());
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();
        gson = new Gson();

        // Retrofit uses this one client, so every service call gets the sig rewrite and the
        // timeouts.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        secretDjService = retrofit.create(SecretDjService.class);
    }

    /**
     * Joins the two numbers with a literal '%' in the order given, so (1.5, 2.0) yields "1.5%2.0".
     * Every caller in this class passes its longitude as the first argument, so the string starts
     * with the longitude.
     */
    private String createCoordinates(double latitude, double longitude) {
        return String.valueOf(latitude) + '%' + String.valueOf(longitude);
    }

    /**
     * Only checks for a password hash. signIn sets it before its request returns, so userId and
     * the signature can still be null if a signed call runs before the sign-in callback has.
     */
    private void verifySignIn() {
        if (passwordHash == null) {
            throw new IllegalStateException("Signin has not been performed");
        }
    }

    /**
     * Unsigned call: it needs no sign-in and hands the caller's callback over directly, so no
     * token refresh or retry happens. The fixed placeholder email and a null final argument are
     * always sent.
     */
    public void createUser(final String firstName, final String lastName, final String screenName, final String passwordHash, final Callback<CreateUserResponse> callback) {
        secretDjService.createUser(firstName, lastName, screenName, passwordHash, FAKE_EMAIL, null).enqueue(callback);
    }

    /**
     * Passes limit before offset to the service and always sends the fixed JUKEBOX_ITEM constant.
     */
    public void getSongsForJukebox(String venueId, int templateId, int offset, int limit, Callback<MusicDigestResponse> callback) {
        verifySignIn();
        secretDjService.getSongsForJukebox(userId, venueId, lastReceivedSig, templateId, JUKEBOX_ITEM, limit, offset).enqueue(new WrappedCallback<>(callback));
    }

    public void getUserDetails(Callback<GetUserDetailsResponse> callback) {
        verifySignIn();
        secretDjService.getUserDetails(userId, lastReceivedSig).enqueue(new WrappedCallback<>(callback));
    }

    public void getVenuePlayHistory(String venueId, Integer limit, Callback<PlayHistoryResponse> callback) {
        verifySignIn();
        secretDjService.getVenuePlayHistory(userId, venueId, lastReceivedSig, limit).enqueue(new WrappedCallback<>(callback));
    }

    public void musicDigest(final String venueId, final String genre, final Callback<MusicDigestResponse> callback) {
        verifySignIn();
        secretDjService.musicDigest(userId, venueId, genre, lastReceivedSig).enqueue(new WrappedCallback<>(callback));
    }

    public void musicSelection(final String venueId, final String genre, double longitude, double latitude, String sentBy, final Callback<MusicSelectionResponse> callback) {
        verifySignIn();
        String coordinates = createCoordinates(longitude, latitude);
        secretDjService.musicSelection(userId, venueId, lastReceivedSig, genre, coordinates, sentBy).enqueue(new WrappedCallback<>(callback));
    }

    public void placesNearby(final double longitude, final double latitude, final String search, final Callback<PlacesNearbyResponse> callback) {
        verifySignIn();
        String coordinates = createCoordinates(longitude, latitude);
        secretDjService.placesNearby(userId, lastReceivedSig, coordinates, search).enqueue(new WrappedCallback<>(callback));
    }

    public void requestSong(final String venueId, double longitude, double latitude, String request, final Callback<RequestSongResponse> callback) {
        verifySignIn();
        String coordinates = createCoordinates(longitude, latitude);
        secretDjService.requestSong(userId, venueId, lastReceivedSig, coordinates, request).enqueue(new WrappedCallback<>(callback));
    }

    /**
     * Stores the credentials before sending, so later calls pass verifySignIn even if this sign-in
     * fails. userId, the token and the sig are filled in only from a non-null reply body.
     */
    public void signIn(final String screenName, final String passwordHash, final Callback<SignInResponse> callback) {
        this.screenName = screenName;
        this.passwordHash = passwordHash;

        secretDjService.signIn(screenName, passwordHash).enqueue(new StoreSignInMetaDataCallback(callback));
    }

    /**
     * Writes every credential and session field under fixed keys that the Bundle constructor reads
     * back; fields not yet set are stored as null.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_URL, url);
        bundle.putString(BUNDLE_USER_ID, userId);
        bundle.putString(BUNDLE_SCREEN_NAME, screenName);
        bundle.putString(BUNDLE_PASSWORD_HASH, passwordHash);
        bundle.putString(BUNDLE_TOKEN, lastReceivedToken);
        bundle.putString(BUNDLE_SIG, lastReceivedSig);

        return bundle;
    }

    public void venueDetails(final String venueId, double longitude, double latitude, String include, final Callback<VenueDetailsResponse> callback) {
        verifySignIn();
        String coordinates = createCoordinates(longitude, latitude);
        secretDjService.venueDetails(userId, venueId, lastReceivedSig, coordinates, include).enqueue(new WrappedCallback<>(callback));
    }

    /**
     * Calls the URL constructor first so the client and service exist, then restores the session.
     * A bundle saved after sign-in yields an instance that can make signed calls without signing
     * in again.
     */
    public SecretDj(final Bundle bundle) {
        this(bundle.getString(BUNDLE_URL));

        userId = bundle.getString(BUNDLE_USER_ID);
        screenName = bundle.getString(BUNDLE_SCREEN_NAME);
        passwordHash = bundle.getString(BUNDLE_PASSWORD_HASH);
        lastReceivedToken = bundle.getString(BUNDLE_TOKEN);
        lastReceivedSig = bundle.getString(BUNDLE_SIG);
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    /**
     * Records the session before notifying the caller, so the caller's onResponse can already make
     * signed calls.
     */
    public class StoreSignInMetaDataCallback implements Callback<SignInResponse> {

        private final Callback<SignInResponse> child;

        public StoreSignInMetaDataCallback(final Callback<SignInResponse> child) {
            this.child = child;
        }

        @Override
        public void onFailure(Call<SignInResponse> call, Throwable t) {
            child.onFailure(call, t);
        }

        @Override
        public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
            final SignInResponse body = response.body();

            if (body != null) {
                SecretDj.this.userId = body.userId;
                SecretDj.this.lastReceivedToken = body.token;
                // Uses the outer passwordHash that signIn set just before the request went out.
                SecretDj.this.lastReceivedSig = Cryptography.createNewSig(body.token, passwordHash);
            }

            child.onResponse(call, response);
        }
    }

    /**
     * Sits between each signed call and the caller's callback, updating the signature from tokens
     * in replies and resending once per unseen token.
     */
    public class WrappedCallback<T extends SecretDjResponseBase> implements Callback<T> {

        private final Callback<T> delegate;

        /**
         * The delegate receives only the last response of a retry chain, and every transport
         * failure unchanged.
         */
        public WrappedCallback(Callback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            delegate.onFailure(call, t);
        }

        @Override
        public void onResponse(final Call<T> call, final Response<T> response) {
            final T body = response.body();
            if (body != null) {
                // Retry rule, for example: with lastReceivedToken "A", a reply with success false
                // and token "B" stores B, derives a new sig and resends. If the resend also fails
                // with "B", the token now matches, so the else branch runs and the caller gets
                // that failure. A new token on every failure keeps it retrying.
                if (!body.success && body.token != null && !body.token.equals(lastReceivedToken)) {
                    // Update token and retry

                    SecretDj.this.lastReceivedToken = body.token;
                    SecretDj.this.lastReceivedSig = Cryptography.createNewSig(body.token, passwordHash);

                    // The clone still has the old sig in its URL, and the interceptor swaps in the
                    // new lastReceivedSig when it is sent. Passing this keeps the same delegate
                    // for the retry.
                    call.clone().enqueue(this);
                    return;
                } else {
                    String tmp = body.token;
                    // Successful or non-retried replies still rotate the session when they carry a
                    // non-empty token. A null or empty token leaves the current sig in place.
                    if (tmp != null && !tmp.isEmpty()) {
                        SecretDj.this.lastReceivedToken = body.token;
                        SecretDj.this.lastReceivedSig = Cryptography.createNewSig(body.token, passwordHash);
                    }
                }
            }

            // Also reached with a null body, as with an error reply, which is passed on without
            // touching the session.
            delegate.onResponse(call, response);
        }
    }
}
