/*
 * Keeps the server's copy of this device's Firebase Cloud Messaging token in step with the device.
 * fetchToken asks FirebaseMessaging for the current token, onTokenReceived compares it with the
 * token saved in PreferencesStore, and uploadToken sends it through PepperRepository when the user
 * is logged in. The token is saved locally only after the server call succeeds. So a token that
 * failed to upload, or was skipped while logged out, still differs from the stored one and is sent
 * on the next fetch. Fetch failures go to Crashlytics; upload failures only go to the log.
 */
package app.payment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dorvono.peppersdk.model.users.User;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.util2.Logger;

/**
 * Handles Firebase Cloud Messaging token fetching, upload, and refresh.
 */
public final class FcmTokenManager {
    public final PreferencesStore storageHelper;
    public final PepperRepository sdkHelper;

    public FcmTokenManager(PreferencesStore storageHelper, PepperRepository sdkHelper) {
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        this.storageHelper = storageHelper;
        this.sdkHelper = sdkHelper;
    }

    /**
     * Bit 0 of mask replaces forceUpdate with its default of false, and obj is ignored. For
     * example, mask 1 with forceUpdate true still fetches without forcing.
     */
    public static void fetchTokenDefault(FcmTokenManager fcmTokenManager, boolean forceUpdate, int mask, Object obj) {
        if ((mask & 1) != 0) forceUpdate = false; // 1<<0
        fcmTokenManager.fetchToken(forceUpdate);
    }

    /**
     * Returns at once; the listeners run when the Firebase task completes.
     */
    public final void fetchToken(boolean forceUpdate) {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> onTokenReceived(forceUpdate, this, token))
                .addOnFailureListener(exception -> onTokenError(exception));
    }

    public static void onTokenReceived(boolean forceUpdate, FcmTokenManager manager, String token) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(token, "token");
        // Uploads when forced, or when the fresh token differs from the saved one; an equal token
        // with forceUpdate false does nothing.
        if (forceUpdate || !Intrinsics.areEqual(token, manager.storageHelper.getGcmToken())) {
            manager.uploadToken(token);
        }
    }

    public static void onTokenError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    @SuppressLint("CheckResult")
    public final void uploadToken(String token) {
        // When logged out, nothing is uploaded and nothing is saved locally, which leaves the
        // mismatch for a later fetch to retry.
        if (storageHelper.isLoggedIn()) {
            sdkHelper.fetchUserByToken(token, null)
                    .subscribe(
                            result -> onTokenUploaded(this, token, result),
                            throwable -> onTokenUploadError(throwable)
                    );
        }
    }

    public static void onTokenUploaded(FcmTokenManager manager, String token, User user) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Saved only on success, so the stored token is the one the server last accepted.
        manager.storageHelper.saveGcmTokenAsync(token);
        Logger.logDebug("FcmTokenManager", "Token updates successfully");
    }

    public static void onTokenUploadError(Throwable throwable) {
        Logger.logError("FcmTokenManager", "Error updating token", throwable);
    }

    public final void refreshToken() {
        // Mask 1 forces the default of false, so a refresh uploads only when the token has
        // changed.
        fetchTokenDefault(this, false, 1, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
