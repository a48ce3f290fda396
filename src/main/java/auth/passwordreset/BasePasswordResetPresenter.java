/*
 * Reset presenter contract on PasswordResetView: request a code for a credential, then submit code
 * and new password.
 */
package auth.passwordreset;

import app.injection3.BaseController;

public abstract class BasePasswordResetPresenter extends BaseController<PasswordResetView> {
    public abstract void sendResetCode(String credential);
    public abstract void resetPassword(String resetCode, String newPassword);
}
