package talvefen;

import al.l_2;
import al.m_2;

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

import io.reactivex.a0_2;
import io.reactivex.disposables.Disposable;
import io.reactivex.f_2;

import pk.s_2;

/**
 * Requests a login token for the credential on start, then verifies the entered code and password
 * behind an anti-fraud check.
 */
public final class TalveFenPresenter extends LoginPresenter {
    public final AntiFraudManager antiFraudManager;
    public final CredentialManager credentialUtils;
    public String credential;
    public final InstanceIdProvider instanceIdManager;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    public final PepperRepository sdkHelper;

    public TalveFenPresenter(PepperRepository sdkHelper, InstanceIdProvider instanceIdManager, LocalizedResources resourceManager, ProgressDialogHelper loadingManager, CredentialManager credentialUtils, AntiFraudManager antiFraudManager) {
        l_2.g(sdkHelper, "sdkHelper");
        l_2.g(instanceIdManager, "instanceIdManager");
        l_2.g(resourceManager, "resourceManager");
        l_2.g(loadingManager, "loadingManager");
        l_2.g(credentialUtils, "credentialUtils");
        l_2.g(antiFraudManager, "antiFraudManager");
        this.sdkHelper = sdkHelper;
        this.instanceIdManager = instanceIdManager;
        this.resourceManager = resourceManager;
        this.loadingManager = loadingManager;
        this.credentialUtils = credentialUtils;
        this.antiFraudManager = antiFraudManager;
    }

    public static final LocalizedResources accessResourceManager(TalveFenPresenter presenter) {
        return presenter.resourceManager;
    }

    public final String getCredentialType() {
        // Phone takes precedence over email when tagging analytics events.
        return this.credentialUtils.isPhoneOnly() ? "phone" : this.credentialUtils.isEmailOnly() ? "email" : "other";
    }

    // Nothing to do once the login token request completes.
    public static final void onLoginTokenRequested() {
    }

    /**
     * Token request failures end the screen only for server errors, rate limiting or non-REST
     * errors.
     */
    public static final void onLoginTokenError(TalveFenPresenter presenter, Throwable error) {
        l_2.g(presenter, "this$0");
        if (error instanceof RestError) {
            HttpError restError = (RestError) error;
            // Client errors other than rate limiting are not shown
            if (restError.getCode() < 500 && restError.getCode() != 429) {
                return;
            }
        }
        final class ShowTokenErrorAction extends m_2 implements zk.l_2 {
            ShowTokenErrorAction() {
                super(1);
            }

            public final void invokeOnView(TalveFenView view) {
                l_2.g(view, "$this$runOnView");
                String message = error.getMessage();
                if (message == null) {
                    message = TalveFenPresenter.accessResourceManager(presenter).getString(R.string.error_abstract);
                    l_2.f(message, "resourceManager.getString(R.string.error_abstract)");
                }
                view.showLoginError(message, true);
            }

            @Override
            public Object invoke(Object view) {
                invokeOnView((TalveFenView) view);
                return s_2.a;
            }
        }
        presenter.runWhenReady(new ShowTokenErrorAction());
    }

    /**
     * Runs per instance id emitted, turning it into the completable that requests the token.
     */
    public static final f_2 requestLoginToken(TalveFenPresenter presenter, String credential, String instanceId) {
        l_2.g(presenter, "this$0");
        l_2.g(credential, "$credential");
        l_2.g(instanceId, "it");
        return presenter.sdkHelper.sendFeedback(credential, instanceId, null);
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
        l_2.g(code, "code");
        l_2.g(password, "password");
        // Without a credential nothing happens, since start was never called with one.
        String credential = getCredential();
        if (credential != null) {
            // Blank or whitespace-only code or password shows the incomplete-form dialog instead
            // of calling the server.
            if (on.s_2.z(code) || on.s_2.z(password)) {
                runWhenReady(ShowIncompleteDialogAction.INSTANCE);
                return;
            }
            String credentialType = getCredentialType();
            TalveFenPresenter talveFenPresenter = this;
            // Order matters: the ban check must complete before the instance id is fetched and the
            // login sent; analytics hooks wrap the login single, then the anti-fraud transformer
            // applies to the whole chain.
            Disposable disposable = this.antiFraudManager.banCheckCompletable().d(this.instanceIdManager.getInstanceId()).o(instanceId -> performLogin(talveFenPresenter, credential, password, code, instanceId)).k(subscription -> onLoginStarted(credentialType, subscription)).l(response -> onLoginSucceeded(credentialType, response)).j(e -> onLoginFailed(credentialType, e)).c(this.antiFraudManager.loginErrorTransformer()).subscribe(response -> onLoginFinished(talveFenPresenter, response), error -> onLoginError(talveFenPresenter, error));
            l_2.f(disposable, "antiFraudManager.approveLoginAttempt()\n                .andThen(\n                    instanceIdManager.getStaticInstanceId()\n                )\n                .flatMap {\n                    sdkHelper.performTalveFen(\n                        credential, password, it, code,\n                        loadingManager.createLoader(R.string.progress_login, cancellable = false)\n                    )\n                }\n                .doOnSubscribe {\n                    AnalyticsManager.getInstance().logUserStartedLogIn(credentialType)\n                }\n                .doOnSuccess {\n                    AnalyticsManager.getInstance().logUserLogInSuccess(credentialType)\n                }\n                .doOnError { e ->\n                    AnalyticsManager.getInstance().logUserLogInError(credentialType, e.message)\n                }\n                .compose(antiFraudManager.wrapLoginAttempt())\n                .subscribe({\n                    runOnView { handleLoginFinished() }\n                }, { error ->\n                    val errorMessage: String? =\n                        if (error is RestError) {\n                            when {\n                                error.code == 401 && error.legacyErrorCode == \"Unauthorized\" -> {\n                                    resourceManager.getString(R.string.error_onboarding_reset_unauthorised_message)\n                                }\n                                error.code == 401 && error.legacyErrorCode == \"InvalidCredentials\" -> {\n                                    resourceManager.getString(R.string.error_login_invalid_credentials)\n                                }\n                                error.code == 429 -> {\n                                    error.message\n                                }\n                                else -> {\n                                    resourceManager.getString(R.string.error_abstract)\n                                }\n                            }\n                        } else {\n                            error.message\n                        }\n                    runOnView {\n                        showLoginError(\n                            errorMessage ?: resourceManager.getString(R.string.error_abstract),\n                            false\n                        )\n                    }\n                })");
            // Tracked so the request is disposed together with the presenter.
            addDisposable(disposable);
        }
    }

    @Override
    public void start(String credential) {
        l_2.g(credential, "credential");
        setCredential(credential);
        startLoginTokenRequest();
    }

    public static final a0_2 performLogin(TalveFenPresenter presenter, String credential, String password, String code, String instanceId) {
        l_2.g(presenter, "this$0");
        l_2.g(credential, "$credential");
        l_2.g(password, "$password");
        l_2.g(code, "$code");
        l_2.g(instanceId, "it");
        // The progress loader is created with the login progress string; the remaining arguments
        // are the helper's defaults.
        return presenter.sdkHelper.loginWithEmail(credential, password, instanceId, code, ProgressDialogHelper.d(presenter.loadingManager, R.string.progress_login, 0, false, null, 10, null));
    }

    public static final void onLoginStarted(String credentialType, Disposable disposable) {
        l_2.g(credentialType, "$credentialType");
        AnalyticsTracker.getInstance2().trackUserLogInStarted(credentialType);
    }

    public static final void onLoginSucceeded(String credentialType, UserLoginResponse response) {
        l_2.g(credentialType, "$credentialType");
        AnalyticsTracker.getInstance2().trackUserLogInSuccess(credentialType);
    }

    public static final void onLoginFailed(String credentialType, Throwable e) {
        l_2.g(credentialType, "$credentialType");
        AnalyticsTracker.getInstance2().trackUserLogInError(credentialType, e.getMessage());
    }

    public static final void onLoginFinished(TalveFenPresenter presenter, UserLoginResponse response) {
        l_2.g(presenter, "this$0");
        presenter.runWhenReady(NavigateToNextAction.INSTANCE);
    }

    /**
     * Login errors keep the user on the form so they can retry.
     */
    public static final void onLoginError(TalveFenPresenter presenter, Throwable error) {
        String errorMessage;
        l_2.g(presenter, "this$0");
        if (error instanceof RestError) {
            RestError restError = (RestError) error;
            // 401 maps to a reset message or invalid-credentials message by legacy code, 429 shows
            // the server message, other REST errors show a generic message.
            errorMessage = restError.getCode() == 401 && l_2.c(restError.getLegacyErrorCode(), "Unauthorized") ? presenter.resourceManager.getString(R.string.error_onboarding_reset_unauthorised_message) : restError.getCode() == 401 && l_2.c(restError.getLegacyErrorCode(), "InvalidCredentials") ? presenter.resourceManager.getString(R.string.error_login_invalid_credentials) : restError.getCode() == 429 ? error.getMessage() : presenter.resourceManager.getString(R.string.error_abstract);
        } else {
            // Non-REST errors use their own message, which may be null.
            errorMessage = error.getMessage();
        }
        final class ShowLoginErrorAction extends m_2 implements zk.l_2 {
            ShowLoginErrorAction() {
                super(1);
            }

            public final void invokeOnView(TalveFenView view) {
                l_2.g(view, "$this$runOnView");
                String message = errorMessage;
                // A missing message falls back to the generic error text.
                if (message == null) {
                    message = TalveFenPresenter.accessResourceManager(presenter).getString(R.string.error_abstract);
                    l_2.f(message, "resourceManager.getString(R.string.error_abstract)");
                }
                view.showLoginError(message, false);
            }

            @Override
            public Object invoke(Object view) {
                invokeOnView((TalveFenView) view);
                return s_2.a;
            }
        }
        presenter.runWhenReady(new ShowLoginErrorAction());
    }

    /**
     * Does nothing when no credential has been set.
     */
    public final void startLoginTokenRequest() {
        String credential = getCredential();
        if (credential == null) {
            return;
        }
        TalveFenPresenter presenter = this;
        Disposable disposable = this.instanceIdManager.getInstanceId().p(instanceId -> requestLoginToken(presenter, credential, instanceId)).subscribe(() -> onLoginTokenRequested(), error -> onLoginTokenError(presenter, error));
        l_2.f(disposable, "instanceIdManager.getStaticInstanceId()\n                .flatMapCompletable { sdkHelper.requestLoginToken(credential, it, null) }\n                .subscribe({\n                    // NO-OP\n                }, { error ->\n                    if (error !is RestError || error.code >= 500 || error.code == 429) {\n                        runOnView {\n                            showLoginError(\n                                error.message ?: resourceManager.getString(R.string.error_abstract),\n                                true\n                            )\n                        }\n                    }\n                })");
        addDisposable(disposable);
    }
}
