/*
 * Drives a multi-step sign-up flow (registration, activation, optional date-of-birth capture and a
 * secondary credential) and tracks the current step in a BehaviorSubject that other code observes.
 * Most request methods subscribe to a Single from the sign-up manager or SDK helper and register
 * the Disposable with addDisposable. They route success and failure to static helpers. Those
 * helpers either emit a new step or hand a Function1 action to runOnView for the view to apply.
 * saveState and restoreState round-trip the last request, the pending credential and the step
 * through a Bundle under shared keys.
 */
package app.signup;

import android.os.Bundle;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.CredentialManager;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpStep;
import com.elnono.tenants.tenantname.managers.AntiFraudManager;
import com.elnono.tenants.tenantname.managers.SignUpManager;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.referal.ClaimReferalResponse;
import com.dorvono.peppersdk.model.users.UserActivateResponse;
import com.dorvono.peppersdk.model.users.UserCredential;
import com.dorvono.peppersdk.model.users.UserRegistrationResponse;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import signup.ParentView;

/**
 * runOnView, getCurrent and addDisposable are inherited from ParentPresenter; no method here
 * defines them.
 */
public final class SignUpPresenter extends ParentPresenter {
    public final AntiFraudManager antiFraudManager;
    public final CredentialManager credentialUtils;

    /**
     * Holds the latest step. getValue() is null until the first onNext, and goBack, restoreState
     * and saveState all tolerate that null.
     */
    public final BehaviorSubject<SignUpStep> currentStep;
    public final LocalizedResources resourceManager;
    /**
     * Only restoreState emits here in this class. Because a PublishSubject does not replay,
     * observers that subscribe after restoreState miss that value and can read getSignUpData
     * instead.
     */
    public final PublishSubject<SignUpManager.SignUpBodyData> signUpDataSubject;
    public final SignUpManager signUpManager;
    public final PreferencesStore storageHelper;
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;

    static {
        new Companion(null);
    }

    public static final class Companion { public Companion() { } public Companion(DefaultConstructorMarker defaultConstructorMarker) { this(); } }

    public SignUpPresenter(SignUpManager signUpManager, LocalizedResources resourceManager,
                           PreferencesStore storageHelper, PepperRepository sdkHelper,
                           CredentialManager credentialUtils,
                           ProgressDialogHelper loadingManager,
                           AntiFraudManager antiFraudManager) {
        this.signUpManager = signUpManager;

        this.resourceManager = resourceManager;

        this.storageHelper = storageHelper;
        this.sdkHelper = sdkHelper;

        this.credentialUtils = credentialUtils;

        this.loadingManager = loadingManager;
        this.antiFraudManager = antiFraudManager;

        this.currentStep = BehaviorSubject.create();
        this.signUpDataSubject = PublishSubject.create();
    }

    /**
     * The static accessors and handlers below take the presenter as an explicit argument, so
     * nested action classes and anonymous RxJava consumers can reach its fields and methods.
     */
    public static final CredentialManager getCredentialUtils(SignUpPresenter signUpPresenter) {
        return signUpPresenter.credentialUtils;
    }

    public static final LocalizedResources getResourceManager(SignUpPresenter signUpPresenter) {
        return signUpPresenter.resourceManager;
    }

    /**
     * On activation success this forwards to handleUserActivated, which claims any stored referral
     * code and then picks the next step.
     */
    public static final void onActivateSuccess(SignUpPresenter signUpPresenter, UserActivateResponse userActivateResponse) {
        signUpPresenter.handleUserActivated(userActivateResponse);
    }

    public static final void onActivateError(final SignUpPresenter signUpPresenter, final Throwable error) {
        signUpPresenter.runOnView(new ShowActivationErrorAction(signUpPresenter, error));
    }

    /**
     * View action for a failed activation. A RestError with code 422 shows the localized
     * invalid-code message. Any other error shows its own message, or error_abstract when that
     * message is null.
     */
    public static final class ShowActivationErrorAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;
        private final Throwable error;

        public ShowActivationErrorAction(SignUpPresenter signUpPresenter, Throwable error) {
            // super(1) declares the Kotlin lambda's arity, matching the single ParentView argument
            // that invoke receives.
            super(1);
            this.signUpPresenter = signUpPresenter;
            this.error = error;
        }

        public final void apply(ParentView view) {
            Throwable th = error;
            if (th instanceof RestError) {
                // Example: a RestError with code 422 returns early here. A RestError with code 500
                // and a null message falls through and shows error_abstract.
                if (((RestError) th).getCode() == 422) {
                    String string = getResourceManager(signUpPresenter).getString(R.string.error_invalid_activation_code);
                    view.showMessage(string);
                    return;
                }
            }
            LocalizedResources resourceManager = getResourceManager(signUpPresenter);
            String message = error.getMessage();
            if (message == null) {
                message = resourceManager.getString(R.string.error_abstract);
            }
            view.showMessage(message);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Called after a successful resend; it emits ACTIVATION directly on the subject instead of
     * going through runOnView.
     */
    public static final void goToActivationStep(SignUpPresenter signUpPresenter) {
        signUpPresenter.getCurrentStep().onNext(SignUpStep.ACTIVATION);
    }

    public static final void onResendError(final SignUpPresenter signUpPresenter, final Throwable error) {
        signUpPresenter.runOnView(new ShowResendErrorAction(signUpPresenter, error));
    }

    /**
     * Shows the resend failure's message, falling back to error_abstract when that message is
     * null.
     */
    public static final class ShowResendErrorAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;
        private final Throwable error;

        public ShowResendErrorAction(SignUpPresenter signUpPresenter, Throwable error) {
            super(1);
            this.signUpPresenter = signUpPresenter;
            this.error = error;
        }

        public final void apply(ParentView view) {
            LocalizedResources resourceManager = getResourceManager(signUpPresenter);
            String message = error.getMessage();
            if (message == null) {
                message = resourceManager.getString(R.string.error_abstract);
            }
            view.showMessage(message);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles success for both registration and date-of-birth resubmission. The response is
     * ignored, and the move to ACTIVATION happens only when runOnView applies
     * ShowRegistrationDoneAction.
     */
    public static final void onRegistrationSucceeded(SignUpPresenter signUpPresenter, UserRegistrationResponse userRegistrationResponse) {
        signUpPresenter.runOnView(new ShowRegistrationDoneAction(signUpPresenter));
    }

    public static final class ShowRegistrationDoneAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;

        public ShowRegistrationDoneAction(SignUpPresenter signUpPresenter) {
            super(1);
            this.signUpPresenter = signUpPresenter;
        }

        /**
         * The view argument is unused; this action only advances the step subject.
         */
        public final void apply(ParentView view) {
            signUpPresenter.getCurrentStep().onNext(SignUpStep.ACTIVATION);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes registration failures by SignUpError subtype, and any other throwable falls through
     * to a generic message. Example: PendingAccount starts the pending-account check with its
     * credential, DOBRequired moves to DOB_CAPTURE, and a SignUpError of an unlisted subtype
     * returns without any view update.
     */
    public static final void handleSignUpError(final SignUpPresenter signUpPresenter, final Throwable error) {
        boolean isSignUpError = error instanceof SignUpManager.SignUpError;
        if (isSignUpError) {
            SignUpManager.SignUpError signUpError = (SignUpManager.SignUpError) error;
            if (signUpError instanceof SignUpManager.SignUpError.PendingAccount) {
                signUpPresenter.checkPendingAccount(((SignUpManager.SignUpError.PendingAccount) error).getCredential());
                return;
            }
            if (signUpError instanceof SignUpManager.SignUpError.CredentialValidationError) {
                signUpPresenter.runOnView(new ShowCredentialErrorAction(error));
                return;
            }
            // FormError only hides the progress indicator through HideFormErrorAction; no message
            // is shown.
            if (signUpError instanceof SignUpManager.SignUpError.FormError) {
                signUpPresenter.runOnView(HideFormErrorAction.INSTANCE);
                return;
            } else {
                if (signUpError instanceof SignUpManager.SignUpError.DOBRequired) {
                    signUpPresenter.runOnView(new ShowDobRequiredAction(signUpPresenter));
                    return;
                }
                // Any other SignUpError subtype is dropped without a message or step change.
                return;
            }
        }

        signUpPresenter.runOnView(new ShowGenericErrorAction(signUpPresenter, error));
    }

    public static final class ShowCredentialErrorAction extends Lambda implements Function1 {
        private final Throwable error;

        public ShowCredentialErrorAction(Throwable error) {
            super(1);
            this.error = error;
        }

        /**
         * Shows the error's message as is, without the error_abstract fallback that the other
         * error actions use.
         */
        public final void apply(ParentView view) {
            String message = error.getMessage();
            view.showMessage(message);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Moves the flow to DOB_CAPTURE so the user can supply a date, which submitDateOfBirth then
     * resubmits.
     */
    public static final class ShowDobRequiredAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;

        public ShowDobRequiredAction(SignUpPresenter signUpPresenter) {
            super(1);
            this.signUpPresenter = signUpPresenter;
        }

        public final void apply(ParentView view) {
            signUpPresenter.getCurrentStep().onNext(SignUpStep.DOB_CAPTURE);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Fallback for throwables that are not SignUpError: it shows their message, or error_abstract
     * when the message is null.
     */
    public static final class ShowGenericErrorAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;
        private final Throwable error;

        public ShowGenericErrorAction(SignUpPresenter signUpPresenter, Throwable error) {
            super(1);
            this.signUpPresenter = signUpPresenter;
            this.error = error;
        }

        public final void apply(ParentView view) {
            LocalizedResources resourceManager = getResourceManager(signUpPresenter);
            String message = error.getMessage();
            if (message == null) {
                message = resourceManager.getString(R.string.error_abstract);
            }
            view.showMessage(message);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Result of the view's pending-account prompt: true resends the activation code, and false
     * changes nothing.
     */
    public static final void onAccountCheck(SignUpPresenter signUpPresenter, Boolean resend) {
        if (resend.booleanValue()) {
            signUpPresenter.resendActivationCode();
        }
    }

    /**
     * Failures of the pending-account prompt are only printed and are never shown to the user.
     */
    public static final void printError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * These referral-claim hooks are used by claimReferralCode; they only report to
     * AnalyticsTracker and do not touch the view or the step.
     */
    public static final void onClaimReferralStarted(Disposable disposable) {
        AnalyticsTracker.INSTANCE.trackReferralCodeEntered();
    }

    public static final void onClaimReferralSuccess(ClaimReferalResponse claimReferalResponse) {
        AnalyticsTracker.INSTANCE.trackReferralCodeRedeemed();
    }

    public static final void onClaimReferralError(Throwable error) {
        AnalyticsTracker.INSTANCE.trackReferralCodeFailed(error.getMessage());
    }

    /**
     * Once the secondary credential is added, the view is told sign-up is complete.
     */
    public static final void onCredentialSucceeded(SignUpPresenter signUpPresenter, UserCredential userCredential) {
        signUpPresenter.runOnView(ShowSignUpCompletedAction.INSTANCE);
    }

    public static final void onCredentialError(final SignUpPresenter signUpPresenter, final Throwable error) {
        signUpPresenter.runOnView(new ShowCredentialSubmitErrorAction(signUpPresenter, error));
    }

    public static final class ShowCredentialSubmitErrorAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;
        private final Throwable error;

        public ShowCredentialSubmitErrorAction(SignUpPresenter signUpPresenter, Throwable error) {
            super(1);
            this.signUpPresenter = signUpPresenter;
            this.error = error;
        }

        public final void apply(ParentView view) {
            LocalizedResources resourceManager = getResourceManager(signUpPresenter);
            String message = error.getMessage();
            if (message == null) {
                message = resourceManager.getString(R.string.error_abstract);
            }
            view.showMessage(message);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Picks the invalid-input message by configured credential type. BOTH and EMAIL share the
     * email message, and PHONE gets the phone message.
     */
    public static final class ShowInvalidCredentialAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;

        public ShowInvalidCredentialAction(SignUpPresenter signUpPresenter) {
            super(1);
            this.signUpPresenter = signUpPresenter;
        }

        public final void apply(ParentView view) {
            CredentialManager.CredentialType credentialType = getCredentialUtils(signUpPresenter).getCredentialType();
            String string;
            switch (credentialType) {
                case BOTH:
                case EMAIL:
                    string = getResourceManager(signUpPresenter).getString(R.string.error_invalid_email);
                    break;
                case PHONE:
                    string = getResourceManager(signUpPresenter).getString(R.string.error_invalid_phone);
                    break;
                default:
                    // Kotlin exhaustiveness guard, reached only by a CredentialType value that no
                    // case above handles.
                    throw new NoWhenBranchMatchedException();
            }
            view.showMessage(string);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Uses the same credential-type split as ShowInvalidCredentialAction, here for a confirmation
     * field that does not match.
     */
    public static final class ShowRepeatMismatchAction extends Lambda implements Function1 {
        private final SignUpPresenter signUpPresenter;

        public ShowRepeatMismatchAction(SignUpPresenter signUpPresenter) {
            super(1);
            this.signUpPresenter = signUpPresenter;
        }

        public final void apply(ParentView view) {
            CredentialManager.CredentialType credentialType = getCredentialUtils(signUpPresenter).getCredentialType();
            String string;
            switch (credentialType) {
                case BOTH:
                case EMAIL:
                    string = getResourceManager(signUpPresenter).getString(R.string.error_sign_up_repeat_email_dont_match);
                    break;
                case PHONE:
                    string = getResourceManager(signUpPresenter).getString(R.string.error_sign_up_repeat_phone_dont_match);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.showMessage(string);
        }

        @Override
        public Object invoke(Object obj) {
            apply((ParentView) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Nothing to set up here, because both subjects are created in the constructor.
     */
    @Override
    public void onInitialize() {
    }

    @Override
    public BehaviorSubject<SignUpStep> getCurrentStep() {
        return this.currentStep;
    }

    @Override
    public PublishSubject<SignUpManager.SignUpBodyData> getSignUpDataSubject() {
        return this.signUpDataSubject;
    }

    @Override
    public void submitRegistration(String refCode, String firstName, String lastName, String credential, String password, String repeatPassword, boolean useData, boolean allowMarketing) {
        subscribeRegistration(this.signUpManager.signUp(refCode, firstName, lastName, credential, password, repeatPassword, useData, allowMarketing));
    }

    /**
     * Shares subscribeRegistration, so a date-of-birth resubmission succeeds into ACTIVATION and
     * fails through the same handleSignUpError routing.
     */
    @Override
    public void submitDateOfBirth(String date) {
        // Mask 255 leaves the first eight arguments at their defaults; only the date is passed.
        subscribeRegistration(SignUpManager.resubmitSignUp$default(this.signUpManager, null, null, null, null, null, null, null, null, date, 255, null));
    }

    /**
     * Common subscriber for signUp and resubmitSignUp results. Success goes to
     * onRegistrationSucceeded, failure goes to handleSignUpError, and the Disposable is registered
     * with addDisposable.
     */
    public final void subscribeRegistration(Single<UserRegistrationResponse> registration) {
        Disposable disposable = registration.subscribe(new Consumer<UserRegistrationResponse>() {
            @Override
            public void accept(UserRegistrationResponse response) {
                onRegistrationSucceeded(SignUpPresenter.this, response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                handleSignUpError(SignUpPresenter.this, error);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void activate(String activationCode) {
        // A blank code, such as three spaces, sends no request; only the progress indicator is
        // hidden, so the view is not left showing it.
        if (StringsKt.isBlank(activationCode)) {
            runOnView(HideProgressAction.INSTANCE);
            return;
        }
        // The anti-fraud transformer sits between the activation call and the subscription, so
        // both handlers see the transformed stream.
        Disposable disposable = this.signUpManager.activateUser(activationCode).compose(this.antiFraudManager.activateRefreshTransformer()).subscribe(new Consumer<UserActivateResponse>() {
            @Override
            public void accept(UserActivateResponse userActivateResponse) {
                onActivateSuccess(SignUpPresenter.this, userActivateResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                onActivateError(SignUpPresenter.this, error);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Reads the keys that saveState writes; a null bundle restores nothing.
        if (bundle != null) {
            SignUpManager.SignUpBodyData signUpBodyData = (SignUpManager.SignUpBodyData) bundle.getParcelable("sign_up_data");
            if (signUpBodyData != null) {
                // The request is put back into the manager before it is emitted, so getSignUpData
                // already returns it when subscribers react.
                this.signUpManager.setLastRequest(signUpBodyData);
                getSignUpDataSubject().onNext(signUpBodyData);
            }
        }
        if (bundle != null) {
            SignUpStep signUpStep = (SignUpStep) bundle.getParcelable("sign_up_step");
            // Skips re-emitting a step equal to the current value, so observers do not repeat the
            // same transition.
            if (signUpStep != null && getCurrentStep().getValue() != signUpStep) {
                getCurrentStep().onNext(signUpStep);
            }
        }
        if (bundle != null) {
            // Handled last, so its step (ACTIVATION, or MAIN_FORM when blank) overrides the
            // restored sign_up_step. Example: a saved DOB_CAPTURE step with a non-blank pending
            // credential ends on ACTIVATION.
            String pendingCredential = bundle.getString("pending_credential");
            if (pendingCredential != null) {
                onPendingCredential(pendingCredential);
            }
        }
    }

    @Override
    public void onPendingCredential(String credential) {
        // A null or blank credential returns to MAIN_FORM. Otherwise the flow jumps to ACTIVATION
        // and the manager records the credential, which goBack and saveState read later.
        if (credential == null || StringsKt.isBlank(credential)) {
            getCurrentStep().onNext(SignUpStep.MAIN_FORM);
            return;
        }
        // The step is emitted before setPendingCredential, so a subscriber that reacts
        // synchronously to ACTIVATION still reads the previous pending credential.
        getCurrentStep().onNext(SignUpStep.ACTIVATION);
        this.signUpManager.setPendingCredential(credential);
    }

    @Override
    public void submitCredential(String credential, String repeatCredential) {
        Single task;
        // Checks run in order: input format first, then the confirmation match. Either failure
        // shows a message and sends no request.
        if (!this.credentialUtils.isValidInput(credential)) {
            runOnView(new ShowInvalidCredentialAction(this));
        } else if (!this.credentialUtils.matchesConfirmation(credential, repeatCredential)) {
            runOnView(new ShowRepeatMismatchAction(this));
        } else {
            // BOTH is treated as email here, matching the message choice in
            // ShowInvalidCredentialAction.
            switch (this.credentialUtils.getCredentialType()) {
                case BOTH:
                case EMAIL:
                    // In this $default call, mask 14 (2 + 4 + 8) marks the second to fourth
                    // arguments as defaults, so only the progress_abstract resource id is
                    // explicit.
                    task = this.sdkHelper.addEmailCredentialFlagged(credential, true, ProgressDialogHelper.createDialogFromResIdsDefault(this.loadingManager, R.string.progress_abstract, 0, false, null, 14, null));
                    break;
                case PHONE:
                    task = this.sdkHelper.addPhoneCredentialFlagged(credential, true, ProgressDialogHelper.createDialogFromResIdsDefault(this.loadingManager, R.string.progress_abstract, 0, false, null, 14, null));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Disposable disposable = task.subscribe(new Consumer<UserCredential>() {
                @Override
                public void accept(UserCredential userCredential) {
                    onCredentialSucceeded(SignUpPresenter.this, userCredential);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    onCredentialError(SignUpPresenter.this, error);
                }
            });
            addDisposable(disposable);
        }
    }

    @Override
    public SignUpManager.SignUpBodyData getSignUpData() {
        // Reads from the manager rather than from signUpDataSubject, so it returns the latest
        // request even without a subscription.
        return this.signUpManager.getLastRequest();
    }

    @Override
    public void goBack() {
        // ACTIVATION reached with a non-blank pending credential exits to UNKNOWN rather than
        // going back to MAIN_FORM.
        if (getCurrentStep().getValue() == SignUpStep.ACTIVATION) {
            String pendingCredential = this.signUpManager.getPendingCredential();
            if (pendingCredential != null && !StringsKt.isBlank(pendingCredential)) {
                getCurrentStep().onNext(SignUpStep.UNKNOWN);
                return;
            }
        }
        // From SECONDARY_CREDENTIAL, going back emits nothing and the step stays as it is.
        if (getCurrentStep().getValue() != SignUpStep.SECONDARY_CREDENTIAL) {
            // Activation and date of birth go back to the main form; every other step maps to UNKNOWN.
            SignUpStep step = getCurrentStep().getValue();
            // A subject that has never emitted also yields UNKNOWN. Example: DOB_CAPTURE becomes
            // MAIN_FORM, and MAIN_FORM becomes UNKNOWN.
            if (step == null) {
                step = SignUpStep.UNKNOWN;
            } else {
                switch (step) {
                    case ACTIVATION:
                    case DOB_CAPTURE:
                        step = SignUpStep.MAIN_FORM;
                        break;
                    default:
                        step = SignUpStep.UNKNOWN;
                        break;
                }
            }
            getCurrentStep().onNext(step);
        }
    }

    /**
     * After activation, any stored referral code is claimed first. Then a both-types credential
     * setup asks for the second credential; otherwise sign-up is shown as complete.
     */
    public final void handleUserActivated(UserActivateResponse userActivateResponse) {
        PreferencesStore preferencesStore = this.storageHelper;
        String refCode = preferencesStore.getRefCode();
        claimReferralCode(refCode);
        if (this.credentialUtils.isBothTypes()) {
            getCurrentStep().onNext(SignUpStep.SECONDARY_CREDENTIAL);
        } else {
            runOnView(ShowSignUpDoneAfterActivation.INSTANCE);
        }
    }

    /**
     * Asks the current view to confirm the pending account. If there is no current view, or it
     * returns a null Single, nothing is subscribed and the PendingAccount error produces no other
     * effect.
     */
    public final void checkPendingAccount(String credential) {
        ParentView view = getCurrent();
        if (view != null) {
            Single<Boolean> pendingCheck = view.requestPendingAccountConfirmation(credential);
            if (pendingCheck != null) {
                Disposable disposable = pendingCheck.subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean resend) {
                        onAccountCheck(SignUpPresenter.this, resend);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        printError(error);
                    }
                });
                if (disposable != null) {
                    addDisposable(disposable);
                }
            }
        }
    }

    /**
     * A successful resend emits ACTIVATION directly; a failure shows the error through
     * ShowResendErrorAction.
     */
    public final void resendActivationCode() {
        Disposable disposable = this.signUpManager.resendActivation().subscribe(new Action() {
            @Override
            public void run() {
                goToActivationStep(SignUpPresenter.this);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                onResendError(SignUpPresenter.this, error);
            }
        });
        addDisposable(disposable);
    }

    public final void claimReferralCode(String refCode) {
        // A blank code skips the claim entirely, with no analytics and no storage change.
        if (StringsKt.isBlank(refCode)) {
            return;
        }
        // The stored code is cleared before the request is made, so a failed claim is not retried
        // from storage on a later activation.
        this.storageHelper.saveRefCodeAsync(null);
        // The result consumers are empty because the doOn hooks only feed analytics. The empty
        // error consumer keeps a failed claim from being raised as an unhandled
        // OnErrorNotImplementedException.
        this.sdkHelper.fetchReferralClaim(refCode, null).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                onClaimReferralStarted(disposable);
            }
        }).doOnSuccess(new Consumer<ClaimReferalResponse>() {
            @Override
            public void accept(ClaimReferalResponse claimReferalResponse) {
                onClaimReferralSuccess(claimReferalResponse);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                onClaimReferralError(error);
            }
        }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    public void saveState(Bundle outState) {
        // Writes each value only when it is non-null, under the keys that restoreState reads; a
        // missing key simply restores nothing for that value.
        SignUpManager.SignUpBodyData lastRequest = this.signUpManager.getLastRequest();
        if (lastRequest != null) {
            outState.putParcelable("sign_up_data", lastRequest);
        }
        String pendingCredential = this.signUpManager.getPendingCredential();
        if (pendingCredential != null) {
            outState.putString("pending_credential", pendingCredential);
        }
        SignUpStep currentStep = getCurrentStep().getValue();
        if (currentStep != null) {
            outState.putParcelable("sign_up_step", currentStep);
        }
    }

}
