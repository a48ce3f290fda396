/*
 * Declares what the login fragment needs from its controller: handling submitted credentials,
 * registration and pending-account confirmation, and supplying the credential field's settings,
 * prefilled value and password visibility.
 */
package app.login;

import app.injection3.BaseController;

import app.util2.CredentialManager;

abstract public class LoginPresenter extends BaseController<LoginView> {
    public abstract void submitCredentials(String credential, String password);

    public abstract void startRegistration();

    public abstract void confirmPendingCredential(String pendingCredential);

    public abstract CredentialManager.CredentialTypeInfo getInputField();

    public abstract String getCredential();

    public abstract boolean isPasswordVisible();
}
