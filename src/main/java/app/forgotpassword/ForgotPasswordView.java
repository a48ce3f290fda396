/*
 * Callbacks the presenter drives after checking a submitted credential.
 */
package app.forgotpassword;

import app.injection3.BaseView;

public interface ForgotPasswordView extends BaseView {
    void fillCredential(String credential);

    void showIncompleteForm();
}
