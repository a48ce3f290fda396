/*
 * Screen operations the reset presenter calls: the incomplete-form dialog, an error dialog with
 * optional close, and init.
 */
package auth.passwordreset;

import app.injection3.BaseView;

public interface PasswordResetView extends BaseView {
    void showFormIncomplete(ResetCredentialType incompleteInputType);
    void showError(String errorText, boolean shouldClose);
    void init();
}
