/*
 * Contract for the presenter: supplies the credential type info the screen is built from and takes
 * a submitted credential.
 */
package app.forgotpassword;

import app.injection3.BaseController;
import app.util2.CredentialManager;

public abstract class ForgotPasswordPresenter extends BaseController<ForgotPasswordView> {
    public abstract CredentialManager.CredentialTypeInfo getCredentialInfo();

    public abstract void submitCredential(String credential);
}
