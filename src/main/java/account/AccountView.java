/*
 * Callbacks that the presenter's actions invoke; AccountFragment implements them with dialogs and
 * navigation.
 */
package account;

import app.injection3.BaseView;

public interface AccountView extends BaseView {
    void openHistory();

    void openUserDetails();

    void openPreferences();

    void hideProgress();

    void showChangePhotoDialog();

    void showLogoutDialog();

    void showLogoutErrorDialog();
}
