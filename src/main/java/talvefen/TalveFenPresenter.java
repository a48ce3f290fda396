/*
 * Presenter for the verified-login screen. start stores the credential and immediately requests a
 * login token; verifyLogin later submits the code and password. Both flows fetch the instance id
 * first and register their subscriptions with addDisposable. Results reach the screen only through
 * runWhenReady, which receives small view actions such as NavigateToNextAction on success or local
 * classes that call showLoginError. Token failures pass true to showLoginError, so dismissing them
 * leaves the screen, while login failures pass false so the user can retry. The credential field
 * is the only mutable state, and while it is null neither request is made.
 */
package talvefen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.activity.feed.PepperRepository;
import app.payment.AnalyticsTracker;
import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.CredentialManager;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.AntiFraudManager;
import com.dorvono.peppersdk.model.error.HttpError;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.users.UserLoginResponse;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableSource;

import kotlin.Unit;

public final class TalveFenPresenter extends LoginPresenter {
    public final AntiFraudManager antiFraudManager;
    public final CredentialManager credentialUtils;
    /**
     * Set by start. While it is null, verifyLogin and startLoginTokenRequest return without doing
     * anything.
     */
    public String credential;
    public final InstanceIdProvider instanceIdManager;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    public final PepperRepository sdkHelper;

    public TalveFenPresenter(PepperRepository sdkHelper, InstanceIdProvider instanceIdManager, LocalizedResources resourceManager, ProgressDialogHelper loadingManager, CredentialManager credentialUtils, AntiFraudManager antiFraudManager) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(instanceIdManager, "instanceIdManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");
        Intrinsics.checkNotNullParameter(antiFraudManager, "antiFraudManager");
        this.sdkHelper = sdkHelper;
        this.instanceIdManager = instanceIdManager;
        this.resourceManager = resourceManager;
        this.loadingManager = loadingManager;
        this.credentialUtils = credentialUtils;
        this.antiFraudManager = antiFraudManager;
    }

    /**
     * Static accessor that the local view-action classes use to reach resourceManager.
     */
    public static final LocalizedResources accessResourceManager(TalveFenPresenter presenter) {
        return presenter.resourceManager;
    }

    /**
     * Phone is checked before email, so a manager reporting both yields "phone". The label tags
     * the analytics events of one login attempt.
     */
    public final String getCredentialType() {
        return this.credentialUtils.isPhoneOnly() ? "phone" : this.credentialUtils.isEmailOnly() ? "email" : "other";
    }

    // Nothing to do once the login token request completes.
    public static final void onLoginTokenRequested() {
    }

    /**
     * Worked cases: a RestError with code 404 is dropped silently. Codes 429 or 503, or any
     * non-REST throwable, are shown with finish set to true.
     */
    public static final void onLoginTokenError(TalveFenPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (error instanceof RestError) {
            HttpError restError = (RestError) error;
            // Client errors other than rate limiting are not shown
            if (restError.getCode() < 500 && restError.getCode() != 429) {
                return;
            }
        }
        // Captures the error and the presenter, so the message is resolved only when the view
        // action actually runs.
        final class ShowTokenErrorAction extends Lambda implements kotlin.jvm.functions.Function1 {
            ShowTokenErrorAction() {
                super(1);
            }

            public final void invokeOnView(TalveFenView view) {
                Intrinsics.checkNotNullParameter(view, "$this$runOnView");
                // When the throwable has no message, the generic error string is used instead.
                String message = error.getMessage();
                if (message == null) {
                    message = TalveFenPresenter.accessResourceManager(presenter).getString(R.string.error_abstract);
                    Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.error_abstract)");
                }
                view.showLoginError(message, true);
            }

            @Override
            public Object invoke(Object view) {
                invokeOnView((TalveFenView) view);
                return Unit.INSTANCE;
            }
        }
        presenter.runWhenReady(new ShowTokenErrorAction());
    }

    /**
     * Completable step of the token flow. The third argument to requestLoginToken is passed as
     * null.
     */
    public static final CompletableSource requestLoginToken(TalveFenPresenter presenter, String credential, String instanceId) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(credential, "$credential");
        Intrinsics.checkNotNullParameter(instanceId, "it");
        return presenter.sdkHelper.requestLoginToken(credential, instanceId, null);
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    @Override
    public String getCredential() {
        return this.credential;
    }

    @Override
    public void verifyLogin(String code, String password) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(password, "password");
        String credential = getCredential();
        // A null credential makes the call a silent no-op. A blank code or password, for example "
        // ", shows the incomplete-form dialog and sends no request.
        if (credential != null) {
            if (kotlin.text.StringsKt.isBlank(code) || kotlin.text.StringsKt.isBlank(password)) {
                runWhenReady(ShowIncompleteDialogAction.INSTANCE);
                return;
            }
            // Computed once before subscribing, so all three analytics hooks for this attempt
            // report the same type.
            String credentialType = getCredentialType();
            TalveFenPresenter talveFenPresenter = this;
            // The ban check must complete before the instance id is fetched, and the login then
            // runs with that id. The analytics hooks sit before compose, so they see errors before
            // loginErrorTransformer is applied. subscribe routes success to onLoginFinished and
            // failure to onLoginError.
            Disposable disposable = this.antiFraudManager.banCheckCompletable().andThen(this.instanceIdManager.getInstanceId()).flatMap(instanceId -> performLogin(talveFenPresenter, credential, password, code, instanceId)).doOnSubscribe(subscription -> onLoginStarted(credentialType, subscription)).doOnSuccess(response -> onLoginSucceeded(credentialType, response)).doOnError(e -> onLoginFailed(credentialType, e)).compose(this.antiFraudManager.loginErrorTransformer()).subscribe(response -> onLoginFinished(talveFenPresenter, response), error -> onLoginError(talveFenPresenter, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "antiFraudManager.approveLoginAttempt()\n                .andThen(\n                    instanceIdManager.getStaticInstanceId()\n                )\n                .flatMap {\n                    sdkHelper.performTalveFen(\n                        credential, password, it, code,\n                        loadingManager.createLoader(R.string.progress_login, cancellable = false)\n                    )\n                }\n                .doOnSubscribe {\n                    AnalyticsManager.getInstance().logUserStartedLogIn(credentialType)\n                }\n                .doOnSuccess {\n                    AnalyticsManager.getInstance().logUserLogInSuccess(credentialType)\n                }\n                .doOnError { e ->\n                    AnalyticsManager.getInstance().logUserLogInError(credentialType, e.message)\n                }\n                .compose(antiFraudManager.wrapLoginAttempt())\n                .subscribe({\n                    runOnView { handleLoginFinished() }\n                }, { error ->\n                    val errorMessage: String? =\n                        if (error is RestError) {\n                            when {\n                                error.code == 401 && error.legacyErrorCode == \"Unauthorized\" -> {\n                                    resourceManager.getString(R.string.error_onboarding_reset_unauthorised_message)\n                                }\n                                error.code == 401 && error.legacyErrorCode == \"InvalidCredentials\" -> {\n                                    resourceManager.getString(R.string.error_login_invalid_credentials)\n                                }\n                                error.code == 429 -> {\n                                    error.message\n                                }\n                                else -> {\n                                    resourceManager.getString(R.string.error_abstract)\n                                }\n                            }\n                        } else {\n                            error.message\n                        }\n                    runOnView {\n                        showLoginError(\n                            errorMessage ?: resourceManager.getString(R.string.error_abstract),\n                            false\n                        )\n                    }\n                })");
            // The running login is tracked through addDisposable rather than kept in a field.
            addDisposable(disposable);
        }
    }

    @Override
    public void start(String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        // The credential must be stored first, because startLoginTokenRequest reads it back and
        // returns early on null.
        setCredential(credential);
        startLoginTokenRequest();
    }

    /**
     * Arguments go to loginWithEmail in this order: credential, password, instanceId, code, then a
     * progress loader built from the progress_login string.
     */
    public static final SingleSource<UserLoginResponse> performLogin(TalveFenPresenter presenter, String credential, String password, String code, String instanceId) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(credential, "$credential");
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(instanceId, "it");
        return presenter.sdkHelper.loginWithEmail(credential, password, instanceId, code, ProgressDialogHelper.createDialogFromResIdsDefault(presenter.loadingManager, R.string.progress_login, 0, false, null, 10, null));
    }

    /**
     * Fires when the chain is subscribed, before the ban check result arrives.
     */
    public static final void onLoginStarted(String credentialType, Disposable disposable) {
        Intrinsics.checkNotNullParameter(credentialType, "$credentialType");
        AnalyticsTracker.INSTANCE.trackUserLogInStarted(credentialType);
    }

    public static final void onLoginSucceeded(String credentialType, UserLoginResponse response) {
        Intrinsics.checkNotNullParameter(credentialType, "$credentialType");
        AnalyticsTracker.INSTANCE.trackUserLogInSuccess(credentialType);
    }

    /**
     * Records the raw throwable message as seen before loginErrorTransformer.
     */
    public static final void onLoginFailed(String credentialType, Throwable e) {
        Intrinsics.checkNotNullParameter(credentialType, "$credentialType");
        AnalyticsTracker.INSTANCE.trackUserLogInError(credentialType, e.getMessage());
    }

    /**
     * The response content is ignored, and success only triggers navigation.
     */
    public static final void onLoginFinished(TalveFenPresenter presenter, UserLoginResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.runWhenReady(NavigateToNextAction.INSTANCE);
    }

    /**
     * Maps errors to text as follows. A 401 with legacy code "Unauthorized" gives the reset
     * message, and a 401 with "InvalidCredentials" gives the invalid-credentials message. A 429
     * keeps the server message, and any other code, such as 500, gives the generic message. A
     * non-REST error keeps its own message.
     */
    public static final void onLoginError(TalveFenPresenter presenter, Throwable error) {
        String errorMessage;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (error instanceof RestError) {
            RestError restError = (RestError) error;
            errorMessage = restError.getCode() == 401 && Intrinsics.areEqual(restError.getLegacyErrorCode(), "Unauthorized") ? presenter.resourceManager.getString(R.string.error_onboarding_reset_unauthorised_message) : restError.getCode() == 401 && Intrinsics.areEqual(restError.getLegacyErrorCode(), "InvalidCredentials") ? presenter.resourceManager.getString(R.string.error_login_invalid_credentials) : restError.getCode() == 429 ? error.getMessage() : presenter.resourceManager.getString(R.string.error_abstract);
        } else {
            errorMessage = error.getMessage();
        }
        final class ShowLoginErrorAction extends Lambda implements kotlin.jvm.functions.Function1 {
            ShowLoginErrorAction() {
                super(1);
            }

            public final void invokeOnView(TalveFenView view) {
                Intrinsics.checkNotNullParameter(view, "$this$runOnView");
                String message = errorMessage;
                // A null message, for example a 429 or non-REST error without text, falls back to
                // the generic string.
                if (message == null) {
                    message = TalveFenPresenter.accessResourceManager(presenter).getString(R.string.error_abstract);
                    Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.error_abstract)");
                }
                // false keeps the user on the form so they can correct the code or password and
                // retry.
                view.showLoginError(message, false);
            }

            @Override
            public Object invoke(Object view) {
                invokeOnView((TalveFenView) view);
                return Unit.INSTANCE;
            }
        }
        presenter.runWhenReady(new ShowLoginErrorAction());
    }

    /**
     * The token request ignores success, and failures are filtered and shown by onLoginTokenError.
     */
    public final void startLoginTokenRequest() {
        String credential = getCredential();
        if (credential == null) {
            return;
        }
        TalveFenPresenter presenter = this;
        Disposable disposable = this.instanceIdManager.getInstanceId().flatMapCompletable(instanceId -> requestLoginToken(presenter, credential, instanceId)).subscribe(() -> onLoginTokenRequested(), error -> onLoginTokenError(presenter, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "instanceIdManager.getStaticInstanceId()\n                .flatMapCompletable { sdkHelper.requestLoginToken(credential, it, null) }\n                .subscribe({\n                    // NO-OP\n                }, { error ->\n                    if (error !is RestError || error.code >= 500 || error.code == 429) {\n                        runOnView {\n                            showLoginError(\n                                error.message ?: resourceManager.getString(R.string.error_abstract),\n                                true\n                            )\n                        }\n                    }\n                })");
        addDisposable(disposable);
    }
}
