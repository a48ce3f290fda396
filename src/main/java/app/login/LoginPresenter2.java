/*
 * Drives the login screen. submitCredentials normalizes and validates the credential, then reports
 * a problem to the view, opens a password screen through OpenPasswordScreenAction, or calls
 * performLogin. performLogin chains an anti-fraud ban check, an instance-id lookup and a password
 * login into one Single, records start, success and error with AnalyticsTracker, and sends the
 * outcome to the view through runOnView. Each Rx subscription is passed to addDisposable.
 * getCredential fills the field from the stored e-mail or phone, depending on which credential
 * types CredentialManager allows.
 */
package app.login;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.AntiFraudManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.settings.IAMSettings;
import com.dorvono.peppersdk.model.users.UserLoginResponse;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.util2.CredentialManager;

import app.payment.AnalyticsTracker;
import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

public final class LoginPresenter2 extends LoginPresenter
{
    /**
     * Collaborators set once by the constructor and never reassigned; the static helpers and
     * lambdas below reach them through the presenter reference.
     */
    public final PepperRepository sdkHelper;
    public final PreferencesStore     storageHelper;
    public final ProgressDialogHelper loadingManager;
    public final CredentialManager credentialUtils;
    public final LocalizedResources resourceManager;
    public final AntiFraudManager antiFraudManager;
    public final TenantSettingsManager configDataManager;
    public final InstanceIdProvider instanceIdManager;

    public LoginPresenter2(
        PepperRepository sdkHelper,
        PreferencesStore storageHelper,
        ProgressDialogHelper loadingManager,
        CredentialManager credentialUtils,
        LocalizedResources resourceManager,
        AntiFraudManager antiFraudManager,
        TenantSettingsManager configDataManager,
        InstanceIdProvider instanceIdManager)
    {
        super();
        // A null dependency throws here, so no presenter is ever built with a missing
        // collaborator.
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(antiFraudManager, "antiFraudManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(instanceIdManager, "instanceIdManager");
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.loadingManager = loadingManager;
        this.credentialUtils = credentialUtils;
        this.resourceManager = resourceManager;
        this.antiFraudManager = antiFraudManager;
        this.configDataManager = configDataManager;
        this.instanceIdManager = instanceIdManager;
    }

    /**
     * Static accessor the lambdas use to fetch localized fallback and error strings.
     */
    public static final LocalizedResources getResourceManager(LoginPresenter2 $this) {
        return $this.resourceManager;
    }

    public static final PreferencesStore getStorageHelper(LoginPresenter2 $this) {
        return $this.storageHelper;
    }

    /**
     * Forces the lazy: the supplier's storage read runs on the first getValue only, and later
     * calls return the cached value.
     */
    public static final String resolveEmail(Lazy<String> emailLazy) {
        return emailLazy.getValue();
    }

    public static final String resolvePhone(Lazy<String> phoneLazy) {
        return phoneLazy.getValue();
    }

    /**
     * Success path of confirmPendingCredential: the view resumes with the credential the
     * activation code was sent for.
     */
    public static final void onActivationSent(LoginPresenter2 presenter, String pendingCredential) {
        presenter.runOnView((LoginView view) -> {
            view.resumePendingCredential(pendingCredential);
            return Unit.INSTANCE;
        });
    }

    /**
     * Error path of confirmPendingCredential: the view shows the throwable's message, or the
     * generic localized error when the message is null.
     */
    public static final void onActivationError(LoginPresenter2 presenter, Throwable error) {
        presenter.runOnView((LoginView view) -> {
            String message = error.getMessage();
            if (message == null) {
                message = LoginPresenter2.getResourceManager(presenter).getString(R.string.error_abstract);
            }
            view.showMessage(message);
            return Unit.INSTANCE;
        });
    }

    /**
     * Login request step of performLogin's chain; a progress dialog built from the login progress
     * string is passed along with the credential, password and instance id.
     */
    public static final SingleSource<UserLoginResponse> loginWithInstanceId(LoginPresenter2 presenter, String credential, String password, String instanceId) {
        return presenter.sdkHelper.loginWithPassword(credential, password, instanceId,
            ProgressDialogHelper.createDialogFromResIdsDefault(presenter.loadingManager, R.string.progress_login, 0, false, null, 10, null));
    }

    /**
     * Hooked to doOnSubscribe, so the start event is recorded once when performLogin subscribes
     * the chain.
     */
    public static final void logLoginStarted(String credentialType, Disposable subscription) {
        AnalyticsTracker.INSTANCE.trackUserLogInStarted(credentialType);
    }

    public static final void logLoginSuccess(String credentialType, UserLoginResponse response) {
        AnalyticsTracker.INSTANCE.trackUserLogInSuccess(credentialType);
    }

    public static final void logLoginError(String credentialType, Throwable error) {
        AnalyticsTracker.INSTANCE.trackUserLogInError(credentialType, error.getMessage());
    }

    public static final void onLoginSuccess(LoginPresenter2 presenter, UserLoginResponse response) {
        presenter.runOnView(ShowLoginFinishedAction.INSTANCE);
    }

    /**
     * Branches are tested in order, so a message containing pending, in any letter case, gets the
     * pending dialog even on a 401 RestError; for example, "Account PENDING" matches because the
     * third argument turns on ignore-case.
     */
    public static final void onLoginError(LoginPresenter2 presenter, String credential, Throwable error) {
        String message = error.getMessage();
        // An error mentioning "pending" means the account has not been activated yet
        if (message != null && StringsKt.contains(message, "pending", true)) {
            presenter.runOnView((LoginView view) -> {
                view.showPendingAccountDialog(credential);
                return Unit.INSTANCE;
            });
        } else if (error instanceof RestError && ((RestError) error).getCode() == 401) {
            presenter.runOnView((LoginView view) -> {
                String text = LoginPresenter2.getResourceManager(presenter).getString(R.string.error_login_invalid_credentials);
                view.showError(text);
                return Unit.INSTANCE;
            });
        } else {
            // Any other failure shows its own message, or the generic localized error when that
            // message is null.
            presenter.runOnView((LoginView view) -> {
                String errorMessage = error.getMessage();
                if (errorMessage == null) {
                    errorMessage = LoginPresenter2.getResourceManager(presenter).getString(R.string.error_abstract);
                }
                view.showError(errorMessage);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds and subscribes the login chain: the ban check must complete before the instance id is
     * fetched, and that id feeds the login request; a failure at any step skips the rest and
     * reaches onLoginError.
     */
    public final void performLogin(String credential, String password) {
        // Read once up front, so the start, success and error events all carry the same label.
        final String credentialType = this.getCredentialType();

        final LoginPresenter2 presenter = this;
        // The logging hooks sit before compose, so they see results and errors as produced
        // upstream, before loginErrorTransformer is applied; the subscriber sees them after it.
        final Disposable disposable = antiFraudManager.banCheckCompletable().andThen(
            instanceIdManager.getInstanceId()
        ).flatMap(instanceId ->
            loginWithInstanceId(presenter, credential, password, instanceId)
        ).doOnSubscribe(subscription ->
            logLoginStarted(credentialType, subscription)
        ).doOnSuccess(response ->
            logLoginSuccess(credentialType, response)
        ).doOnError(error ->
            logLoginError(credentialType, error)
        ).compose(antiFraudManager.loginErrorTransformer()).subscribe(response ->
            onLoginSuccess(presenter, response),
            error -> onLoginError(presenter, credential, error)
        );
        // Throws if subscribe returned null; the long string is only the message for that
        // exception.
        Intrinsics.checkNotNullExpressionValue(disposable, "antiFraudManager.approveLoginAttempt()\n                .andThen(\n                    instanceIdManager.getStaticInstanceId()\n                )\n                .flatMap { instanceId ->\n                    sdkHelper.userLogin(\n                        credential, password, instanceId,\n                        loadingManager.createLoader(R.string.progress_login, cancellable = false)\n                    )\n                }\n                .doOnSubscribe {\n                    AnalyticsManager.logUserStartedLogIn(credentialType)\n                }\n                .doOnSuccess {\n                    AnalyticsManager.logUserLogInSuccess(credentialType)\n                }\n                .doOnError { e ->\n                    AnalyticsManager.logUserLogInError(credentialType, e.message)\n                }\n                .compose(antiFraudManager.wrapLoginAttempt())\n                .subscribe({\n                    runOnView { handleLoginFinished() }\n                }, { error ->\n                    if (error.message?.contains(\"pending\", true) == true) {\n                        runOnView {\n                            showPendingAccountError(credential)\n                        }\n                    } else if (error is RestError && error.code == ResponseCodes.ERROR_UNAUTHORIZED) {\n                        runOnView {\n                            showLoginError(resourceManager.getString(R.string.error_login_invalid_credentials))\n                        }\n                    } else {\n                        runOnView {\n                            showLoginError(\n                                error.message ?: resourceManager.getString(R.string.error_abstract)\n                            )\n                        }\n                    }\n                })");
        this.addDisposable(disposable);
    }

    public final String getCredentialType() {
        // Phone-only is tested first, so if both flags were true the label would be phone; when
        // neither is true the label is other.
        return credentialUtils.isPhoneOnly()? "phone" : (credentialUtils.isEmailOnly()? "email" : "other");
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public CredentialManager.CredentialTypeInfo getInputField() {
        return this.credentialUtils.buildTypeInfo();
    }

    @Override
    public String getCredential() {
        // The lazy wrappers confine storage reads to the branch taken: the phone-only branch never
        // reads the e-mail, and the mixed branch reads the phone only when no e-mail is stored.
        final Lazy emailLazy = LazyKt.lazy(new EmailCredentialSupplier());
        final Lazy phoneLazy = LazyKt.lazy(new PhoneCredentialSupplier());
        if(this.credentialUtils.isPhoneOnly()) {
            return resolvePhone(phoneLazy);
        } else if(this.credentialUtils.isEmailOnly()) {
            return resolveEmail(emailLazy);
        } else {
            // Either type is accepted: prefer the stored e-mail, fall back to the phone
            final String email = resolveEmail(emailLazy);
            // Example: with no stored e-mail and a stored phone, this returns the phone; with both
            // missing it returns null.
            return email != null? email : resolvePhone(phoneLazy);
        }
    }

    @Override
    public boolean isPasswordVisible() {
        // True for every auth method except PASSWORD_VERIFY, a null setting included, matching the
        // cases in which submitCredentials requires a non-blank password.
        return this.configDataManager.getUserAuthMethod() != IAMSettings.UserAuthMethod.PASSWORD_VERIFY;
    }

    @Override
    public void startRegistration() {
        // ShowResetAction calls submitCredential on the view.
        this.runOnView(ShowResetAction.INSTANCE);
    }

    @Override
    public void confirmPendingCredential(final String pendingCredential) {
        // Resends the activation code for a pending account while the loading indicator for the
        // send-activation string is shown; the result goes to the view through onActivationSent or
        // onActivationError.
        Intrinsics.checkNotNullParameter(pendingCredential, "pendingCredential");
        final LoginPresenter2 presenter = this;
        final Disposable disposable = sdkHelper.resendActivation(
            pendingCredential,
            this.loadingManager.showLoading(Integer.valueOf(R.string.progress_send_activation_code))
        ).subscribe(() -> {
            onActivationSent(presenter, pendingCredential);
        }, error -> {
            onActivationError(presenter, error);
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "sdkHelper.resendActivation(\n                pendingCredential,\n                loadingManager.showLoading(R.string.progress_send_activation_code)\n            ).subscribe({\n                runOnView { openActivationScreen(pendingCredential) }\n            }, { e ->\n                runOnView { showActivationCodeError(e.message ?: resourceManager.getString(R.string.error_abstract)) }\n            })");
        this.addDisposable(disposable);
    }

    @Override
    public void submitCredentials(String credential, final String password) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        // A null result becomes an empty string, so isValidInput and the later steps always
        // receive a non-null credential.
        String normalized = this.credentialUtils.normalizeInput(credential);
        if(normalized == null) {
            normalized = "";
        }
        final String normalizedCredential = normalized;
        // Validation comes first, so an invalid credential is reported even when the password is
        // also blank.
        if(!this.credentialUtils.isValidInput(normalizedCredential)) {
            this.runOnView(InvalidCredentialAction.INSTANCE);
        } else if((password == null || StringsKt.isBlank(password)) && this.configDataManager.getUserAuthMethod() != IAMSettings.UserAuthMethod.PASSWORD_VERIFY) {
            this.runOnView(EmptyPasswordAction.INSTANCE);
        } else {
            IAMSettings.UserAuthMethod authMethod = this.configDataManager.getUserAuthMethod();
            // A missing auth method is handled the same as PASSWORD.
            if(authMethod == null) {
                // A null password was already sent to EmptyPasswordAction by the blank check when
                // the method read there was not PASSWORD_VERIFY.
                Intrinsics.checkNotNull(password);
                this.performLogin(normalizedCredential, password);
            } else {
                // Only PASSWORD and PASSWORD_VERIFY have cases; any other enum value matches none
                // and nothing happens.
                switch(authMethod) {
                    case PASSWORD:
                        Intrinsics.checkNotNull(password);
                        this.performLogin(normalizedCredential, password);
                        break;
                    case PASSWORD_VERIFY:
                        // No login request is made here; the normalized credential goes to the
                        // view through OpenPasswordScreenAction.
                        this.runOnView(new OpenPasswordScreenAction(normalizedCredential));
                }
            }
        }
    }

    /**
     * Zero-argument supplier behind the e-mail lazy; it reads the stored e-mail from
     * storageHelper, and Lazy limits this to once per getCredential call.
     */
    private final class EmailCredentialSupplier extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            return LoginPresenter2.getStorageHelper(LoginPresenter2.this).getEmail();
        }

        EmailCredentialSupplier() {
            super(0);
        }
    }

    /**
     * Counterpart supplier for the phone lazy, reading the stored phone number.
     */
    private final class PhoneCredentialSupplier extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            return LoginPresenter2.getStorageHelper(LoginPresenter2.this).getPhone();
        }

        PhoneCredentialSupplier() {
            super(0);
        }
    }
}
