/*
 * Screen callbacks the presenter uses to report an error or a success.
 */
package addcredential;

import app.injection3.BaseView;

public interface AddCredentialView extends BaseView {
    void showError(String error);

    void showSuccess();
}
