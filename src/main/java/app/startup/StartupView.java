/*
 * Screen contract that the start-up presenter drives. It shows update dialogs or errors, with a
 * cancellable flag, or moves on to the main or setup screen.
 */
package app.startup;

import app.injection3.BaseView;

public interface StartupView extends BaseView {

    void showUpdateDialog(boolean cancellable);

    void showError(boolean cancellable, String error);

    void openMainScreen();

    void showSetupScreen();
}
