/*
 * Adds an email or phone credential in two stages. requestActivationCode normalizes and validates
 * input for the kind chosen by setStep, asks the repository to add it, starts a 60-second resend
 * countdown, and on success stores the result and moves currentStep from 0 to 1. activate then
 * sends the code for that stored credential, syncs the user and shows success on the view.
 * progressState blocks overlapping calls, countdownSubject gates resendCodeIfNeeded, and errors
 * reach the view through handleError.
 */
package addcredential;

import kotlin.jvm.internal.Intrinsics;

import app.activity.feed.PepperRepository;
import app.payment.LocalizedResources;
import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.users.UserCredential;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

/**
 * Requests an activation code for a new credential and activates the credential with that code.
 */
public final class AddCredentialPresenter extends AddCredentialBase {
    /**
     * Stage of the screen: starts at 0 and becomes 1 once a credential has been added and a code
     * is awaited; nothing here moves it back.
     */
    public final BehaviorSubject<Integer> currentStep;

    /**
     * Starts false and is handed to rxUtils with each request; while its value is true, activate
     * and requestActivationCode do nothing.
     */
    public final BehaviorSubject<Boolean> progressState;

    /**
     * Seconds left before resendCodeIfNeeded may send again; it starts at 0, so no wait applies
     * before the first countdown.
     */
    public final BehaviorSubject<Integer> countdownSubject ;

    public final PepperRepository sdkHelper;

    public final NetworkErrorHandler rxUtils;

    public final LocalizedResources resourceManager;

    public final CredentialManager credentialUtils;

    /**
     * Credential returned by the last successful add request; activate and resendCodeIfNeeded do
     * nothing while it is null.
     */
    public UserCredential pendingCredential;

    /**
     * Credential kind chosen by setStep: 0 for email, 1 for phone; any other value fails
     * validation. It is separate from currentStep.
     */
    public int step;

    private Disposable countdownDisposable;

    static {
        new Companion();
    }

    public AddCredentialPresenter(PepperRepository sdkHelper, NetworkErrorHandler rxUtils,
                                  LocalizedResources resourceManager, CredentialManager credentialUtils) {
        super();

        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(rxUtils, "rxUtils");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");

        this.sdkHelper = sdkHelper;
        this.rxUtils = rxUtils;
        this.resourceManager = resourceManager;
        this.credentialUtils = credentialUtils;

        BehaviorSubject<Integer> createDefault = BehaviorSubject.createDefault(0);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(AddSecondaryCredentialContract.Step.ENTER_CREDENTIAL)");
        currentStep = createDefault;

        BehaviorSubject<Boolean> createDefault2 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault2, "createDefault(false)");
        progressState = createDefault2;

        BehaviorSubject<Integer> createDefault3 = BehaviorSubject.createDefault(0);
        Intrinsics.checkNotNullExpressionValue(createDefault3, "createDefault(0)");
        countdownSubject = createDefault3;

    }


    @Override
    public BehaviorSubject<Integer> getCurrentStep() {
        return currentStep;
    }

    @Override
    public BehaviorSubject<Boolean> getProgressState() {
        return progressState;
    }

    /**
     * Prints the stack trace and has the view show the error's message through ShowErrorAction;
     * input errors and request errors both end here.
     */
    public final void handleError(Throwable error) {
        error.printStackTrace();
        runOnView(new ShowErrorAction(error));
    }

    // Counts the seconds left before a code can be requested again, from 60 down to 0.
    public final void startResendCountdown() {
        // Disposing the previous countdown keeps two timers from writing into countdownSubject at
        // once.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Emits 0 through 60, one per second with no initial delay; mapped as 60 - n this gives
        // 60, 59, ..., 0 over about a minute.
        Observable<Long> countDownTime = Observable.intervalRange(0L, 61L, 0L,
                1L, TimeUnit.SECONDS);
        Disposable d = countDownTime.subscribe(aLong -> countdownSubject().onNext(
                (int) (60L - aLong)), throwable -> throwable.printStackTrace(),
                () -> {
                    // Completion writes 0 again, so the countdown always ends at 0 and resends are
                    // allowed.
                    countdownSubject().onNext(0);
                });
        Intrinsics.checkNotNullExpressionValue(d,"d");
        countdownDisposable = d;
        addDisposable(d);
    }

    @Override
    public BehaviorSubject<Integer> countdownSubject() {
        return countdownSubject;
    }

    @Override
    public void setStep(int step) {
        this.step = step;
    }

    @Override
    public boolean isValidCredential(String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");

        if (StringsKt.isBlank(credential)) {
            return false;
        }

        switch (step) {
            case 0:
                return credentialUtils.isValidEmailInput(credential);
            case 1:
                return credentialUtils.isValidPhoneInput(credential);
        }

        return false;
    }

    @Override
    public boolean isTokenValid(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        return !StringsKt.isBlank(token);
    }

    @Override
    public void activate(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        // While progressState is true the call is dropped, not queued; a null value counts as
        // false.
        if (Intrinsics.areEqual(getProgressState().getValue(), Boolean.TRUE)) {
            return;
        }

        if (!isTokenValid(token)) {
            // A blank code is reported to the view with a localized message instead of being sent.
            handleError(new IllegalArgumentException(resourceManager.getString(R.string.dialog_activation_code_empty)));
            return;
        }
        if(pendingCredential == null)
            return;

        // The user sync runs only after activation completes and its value is dropped; success is
        // shown only when both succeed, and a failure in either goes to handleError.
        Disposable disposable = sdkHelper.activateAdditionalCredential(pendingCredential.getId(), token, null)
                .compose(rxUtils.bindCompletableProgress(getProgressState()))
                .andThen(sdkHelper.syncUser(null).ignoreElement())
                .subscribe(() -> onActivated(AddCredentialPresenter.this),
                        throwable -> onActivateError(AddCredentialPresenter.this, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "sdkHelper.activateAdditionalCredential(credential.id, token, null)\n                .compose(rxUtils.tieProgressCompletable(progressState))\n                .andThen(sdkHelper.getUser(null).ignoreElement())\n                .subscribe({\n                    runOnView { showSuccess() }\n                }, { handleError(it) })");
        addDisposable(disposable);
    }

    @Override
    public void requestActivationCode(String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");

        if (Intrinsics.areEqual(getProgressState().getValue(), Boolean.TRUE)) {
            return;
        }

        // Input is normalized first, so validation and the request both see the normalized form; a
        // null result ends the call with no error shown.
        String normalized = credentialUtils.normalizeInput(credential);
        if (normalized == null) {
            return;
        }
        if (!isValidCredential(normalized)) {
            handleError(new IllegalArgumentException(resourceManager.getString(R.string.error_invalid_email)));
            return;
        }

        Single<UserCredential> task;
        // step picks the repository call: 0 adds an email, 1 a phone number; other values never
        // get here, because isValidCredential has already rejected them.
        switch (step) {
            case 0:
                task = sdkHelper.addEmailCredential(normalized, null);
                break;
            case 1:
                task = sdkHelper.addPhoneCredential(normalized, null);
                break;
            default:
                return;
        }

        // The countdown starts when the request is subscribed, not when it succeeds, so a failed
        // request still starts the 60-second wait.
        Disposable disposable = task.compose(rxUtils.<UserCredential>bindLoadingSingle(getProgressState()))
                .doOnSubscribe(subscription -> onCountdownSubscribe(AddCredentialPresenter.this, subscription))
                .subscribe(userCredential -> onCredentialReceived(AddCredentialPresenter.this, userCredential),
                        throwable -> onCredentialError(AddCredentialPresenter.this, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "task\n                .compose(rxUtils.tieProgressSingle(progressState))\n                .doOnSubscribe { startResendCountdown() }\n                .subscribe({\n                    pendingCredential = it\n                    currentStep.onNext(AddSecondaryCredentialContract.Step.ENTER_ACTIVATION_CODE)\n                }, { handleError(it) })");
        addDisposable(disposable);
    }

    @Override
    public void resendCodeIfNeeded() {
        // Resends only once the countdown has reached 0; while seconds remain the call does
        // nothing.
        Integer remaining = countdownSubject().getValue();
        if (remaining == null || remaining != 0) {
            return;
        }

        String credential;
        if(pendingCredential == null)
            credential = null;
        else
            credential = pendingCredential.getCredential();
        // The pending credential's own value is requested again; a null or blank value ends the
        // call.
        if (credential == null || StringsKt.isBlank(credential)) {
            return;
        }

        // This goes back through the progress guard, normalization and validation for the current
        // step, and restarts the countdown.
        requestActivationCode(credential);
    }

    /**
     * Storing the credential before emitting 1 lets observers of currentStep find
     * pendingCredential already set.
     */
    public static final void onCredentialReceived(AddCredentialPresenter presenter, UserCredential credential) {
        presenter.pendingCredential = credential;
        presenter.getCurrentStep().onNext(1);
    }

    public static final void onCredentialError(AddCredentialPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        presenter.handleError(error);
    }

    public static final void onCountdownSubscribe(AddCredentialPresenter presenter, Disposable disposable) {
        presenter.startResendCountdown();
    }

    public static final void onActivated(AddCredentialPresenter presenter) {
        presenter.runOnView(ShowSuccessAction.INSTANCE);
    }

    public static final void onActivateError(AddCredentialPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        presenter.handleError(error);
    }

    /** The screen drives the presenter through its steps, so there is nothing to start. */
    @Override
    public void onInitialize() {
    }

    public static final class Companion {
    }
}
