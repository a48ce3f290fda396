/*
 * Screen callbacks that the login presenter triggers: navigation, the incomplete-form dialog and
 * errors.
 */
package talvefen;

import app.injection3.BaseView;

public interface TalveFenView extends BaseView {

    void navigateToNextScreen();

    void showIncompleteFormDialog();

    void showLoginError(String message, boolean shouldGoBack);
}
