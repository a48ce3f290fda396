/*
 * Drives the two steps of a password reset for its view. sendResetCode remembers the credential
 * and asks the server for a code; resetPassword later sends that code, the new password and the
 * remembered credential. Both steps first fetch the instance id from instanceIdManager and only
 * then show the loading indicator and call sdkHelper. Both also record start, success and failure
 * with AnalyticsTracker and hand their subscriptions to addDisposable. Failures reach the view
 * through showError.
 */
package auth.passwordreset;

import com.elnono.tenants.blueowlcoffee.R;

import app.activity.feed.PepperRepository;
import app.payment.AnalyticsTracker;
import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.SignUpValidator;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Requests a reset code for the credential (POST users/reset with the credential), then resets the
 * password with that code (POST users/reset with code and new password), which signs the user in.
 */
public final class PasswordResetPresenter extends BasePasswordResetPresenter {
    public final PepperRepository sdkHelper;
    public final InstanceIdProvider instanceIdManager;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    public final SignUpValidator signUpValidationManager;
    /**
     * The credential the code was sent to; the reset is made for the same one.
     */
    public String credential;

    public PasswordResetPresenter(PepperRepository sdkHelper, InstanceIdProvider instanceIdManager, ProgressDialogHelper loadingManager,
                                  LocalizedResources resourceManager, SignUpValidator signUpValidationManager) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(instanceIdManager, "instanceIdManager");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(signUpValidationManager, "signUpValidationManager");
        this.sdkHelper = sdkHelper;
        this.instanceIdManager = instanceIdManager;
        this.loadingManager = loadingManager;
        this.resourceManager = resourceManager;
        this.signUpValidationManager = signUpValidationManager;
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void sendResetCode(final String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        // resetPassword reads this field, so it has to run after sendResetCode; calling it first
        // sends a null credential.
        this.credential = credential;
        AnalyticsTracker.INSTANCE.trackForgotPasswordStarted();
        // showLoading is called inside flatMapCompletable, so the indicator appears only once the
        // instance id has arrived, and its result is handed to the SDK call.
        Disposable disposable = instanceIdManager.getInstanceId()
                .flatMapCompletable(instanceId -> sdkHelper.updateUserSetting(credential, instanceId,
                        loadingManager.showLoading(Integer.valueOf(R.string.progress_generate_reset_code))))
                .subscribe(AnalyticsTracker.INSTANCE::trackForgotPasswordSuccess, error -> {
                    AnalyticsTracker.INSTANCE.trackForgotPasswordError(error.getMessage());
                    // Without a code the screen cannot go on, so the error closes it.
                    showError(error, true);
                });
        addDisposable(disposable);
    }

    @Override
    public void resetPassword(String resetCode, String newPassword) {
        Intrinsics.checkNotNullParameter(resetCode, "resetCode");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        // The code is checked before the password, so when both are wrong only the reset-code
        // field is flagged; neither check reaches the network or analytics.
        if (StringsKt.isBlank(resetCode)) {
            runOnView(view -> {
                view.showFormIncomplete(ResetCredentialType.RESET_CODE);
                return Unit.INSTANCE;
            });
            return;
        }
        if (!signUpValidationManager.isPasswordValid(newPassword)) {
            runOnView(view -> {
                view.showFormIncomplete(ResetCredentialType.PASSWORD);
                return Unit.INSTANCE;
            });
            return;
        }
        AnalyticsTracker.INSTANCE.trackResetPasswordStarted();
        Disposable disposable = instanceIdManager.getInstanceId()
                .flatMap(instanceId -> sdkHelper.resetPassword(resetCode.trim(), credential, newPassword, instanceId,
                        loadingManager.showLoading(Integer.valueOf(R.string.progress_update_password))))
                .subscribe(response -> {
                    AnalyticsTracker.INSTANCE.trackResetPasswordSuccess();
                    runOnView(view -> {
                        // Success re-initialises the view; no separate success message is shown.
                        view.init();
                        return Unit.INSTANCE;
                    });
                }, error -> {
                    AnalyticsTracker.INSTANCE.trackResetPasswordError(error.getMessage());
                    // Unlike a failed code request, a failed reset keeps the screen open so the
                    // user can correct the code or password and retry.
                    showError(error, false);
                });
        addDisposable(disposable);
    }

    public final void showError(Throwable error, boolean shouldClose) {
        String message = error.getMessage();
        // An error without a message falls back to the generic localized error text, so the view
        // always gets a non-null string.
        final String text = message != null ? message : resourceManager.getString(R.string.error_abstract);
        runOnView(view -> {
            view.showError(text, shouldClose);
            return Unit.INSTANCE;
        });
    }
}
