/*
 * Callbacks the profile-edit presenter uses to show results, errors and a chosen birthdate on
 * screen.
 */
package profile.edit;

import app.injection3.BaseView;

import java.util.Date;

public interface ProfileEditView extends BaseView {

    void showDetailsUpdateSuccessDialog();

    void showBirthdate(Date birthdate);

    void showDetailsUpdateErrorDialog(String error);

    void showUserLoadError(String error);
}
