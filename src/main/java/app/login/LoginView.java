/*
 * Lists the callbacks a presenter uses to drive the login screen: error and info dialogs,
 * pending-account prompts and onward navigation.
 */
package app.login;

import app.injection3.BaseView;

public interface LoginView extends BaseView {
    void submitCredential();

    void handleIncomingIntent();

    void showError(String message);

    void showFormIncompleteDialog();

    void showMessage(String message);

    void showPendingAccountDialog(String pendingCredential);

    void resumePendingCredential(String pendingCredential);

    void onCredentialReceived(String credential);
}
