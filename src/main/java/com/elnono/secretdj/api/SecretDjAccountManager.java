/*
 * Obtains a Secret DJ session for the app through a broadcast handshake. start registers a
 * receiver for the credentials response and broadcasts a credentials request. When the response
 * carries credentials, a profile and UI settings, the manager either signs in with a stored screen
 * name and password hash, or creates a new account, asks for those credentials to be saved, and
 * then signs in. A successful sign-in is announced with UPDATE_UI_ACTION, carrying the session
 * bundle, profile and UI settings. stop must follow start with the same context to unregister the
 * receiver.
 */
package com.elnono.secretdj.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elnono.secretdj.SecretDjIntentConstants;
import com.elnono.secretdj.api.model.createuser.CreateUserResponse;
import com.elnono.secretdj.api.model.signin.SignInResponse;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class SecretDjAccountManager {

    public static final String UPDATE_UI_ACTION = "UPDATE_UI_ACTION";
    /**
     * Same strings as SecretDjIntentConstants.EXTRA_PROFILE and EXTRA_UI_SETTINGS, so either
     * constant names the same extra.
     */
    public static final String EXTRA_PROFILE = "EXTRA_PROFILE";

    public static final String EXTRA_SECRET_DJ = "EXTRA_SECRET_DJ";
    public static final String EXTRA_UI_SETTINGS = "EXTRA_UI_SETTINGS";

    private BroadcastReceiver credentialsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent data) {
            final SecretDjCredentials credentials = data.getParcelableExtra(SecretDjIntentConstants.EXTRA_CREDENTIALS);
            final Profile profile = data.getParcelableExtra(EXTRA_PROFILE);
            final UiSettings uiSettings = data.getParcelableExtra(EXTRA_UI_SETTINGS);
            handleRegistration(context, credentials, profile, uiSettings);
        }
    };

    private void handleRegistration(final Context context, final SecretDjCredentials credentials, final Profile profile, final UiSettings uiSettings) {
        // All three extras are required; if any is missing, the response is dropped without a
        // reply.
        if (credentials == null || profile == null || uiSettings == null) {
            return;
        }

        if (credentials.getScreenName() != null && credentials.getPasswordHash() != null) {
            final SecretDj secretDj = new SecretDj(credentials.getUrl());
            secretDj.signIn(credentials.getScreenName(), credentials.getPasswordHash(), new Callback<SignInResponse>() {
                @Override
                public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                    // Only the HTTP status is checked. On a non-2xx reply or a transport failure,
                    // nothing is broadcast and no error is reported.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // setPackage limits the broadcast to this app's own receivers.
                    context.sendBroadcast(new Intent(UPDATE_UI_ACTION)
                            .putExtra(EXTRA_SECRET_DJ, secretDj.toBundle())
                            .putExtra(EXTRA_PROFILE, profile)
                            .putExtra(EXTRA_UI_SETTINGS, uiSettings)
                            .setPackage(context.getPackageName()));
                }

                @Override
                public void onFailure(Call<SignInResponse> call, Throwable t) {

                }
            });
        } else {
            /*
             * In this case, it means we need to create an account and sign in.
             */
            final String screenName = Cryptography.generateScreenName(credentials.getPrefix());
            // The plain password is never kept: only its hash is sent to createUser, saved, and
            // later used to sign in.
            final String passwordHash = Cryptography.createPasswordHash(Cryptography.generatePassword());
            final SecretDj secretDj = new SecretDj(credentials.getUrl());
            secretDj.createUser(credentials.getFirstName(), credentials.getLastName(), screenName, passwordHash, new Callback<CreateUserResponse>() {
                @Override
                public void onResponse(Call<CreateUserResponse> call, Response<CreateUserResponse> createUserResponse) {
                    if (!createUserResponse.isSuccessful()) {
                        return;
                    }

                    // Sent before sign-in, so the host can store the new screen name and hash even
                    // if sign-in then fails.
                    context.sendBroadcast(new Intent(SecretDjIntentConstants.SECRET_DJ_SAVE_CREDENTIALS_REQUEST)
                            .putExtra(SecretDjIntentConstants.EXTRA_SCREEN_NAME, screenName)
                            .putExtra(SecretDjIntentConstants.EXTRA_PASSWORD_HASH, passwordHash)
                            .setPackage(context.getPackageName()));

                    // Reuses the same SecretDj instance, so the bundle broadcast below holds the
                    // session from this sign-in.
                    secretDj.signIn(screenName, passwordHash, new Callback<SignInResponse>() {
                        @Override
                        public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                            if (!response.isSuccessful()) {
                                return;
                            }
                            context.sendBroadcast(new Intent(UPDATE_UI_ACTION)
                                    .putExtra(EXTRA_SECRET_DJ, secretDj.toBundle())
                                    .putExtra(EXTRA_PROFILE, profile)
                                    .putExtra(EXTRA_UI_SETTINGS, uiSettings)
                                    .setPackage(context.getPackageName()));
                        }

                        @Override
                        public void onFailure(Call<SignInResponse> call, Throwable t) {

                        }
                    });
                }

                @Override
                public void onFailure(Call<CreateUserResponse> call, Throwable t) {

                }
            });
        }
    }

    public void start(final Context context) {
        // The receiver is registered before the request goes out, so a quick response cannot be
        // missed.
        context.registerReceiver(credentialsReceiver, new IntentFilter(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_RESPONSE));
        // No package is set, so this request is an implicit broadcast.
        context.sendBroadcast(new Intent(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_REQUEST));
    }

    public void stop(final Context context) {
        // Android throws IllegalArgumentException if the receiver is not currently registered, so
        // calling stop without a prior start fails.
        context.unregisterReceiver(credentialsReceiver);
    }
}
