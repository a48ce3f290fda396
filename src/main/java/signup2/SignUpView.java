/*
 * View contract for sign-up; showSignUpFields fills every form input at once, including the
 * referral code and both flags.
 */
package signup2;

import app.injection3.BaseView;

public interface SignUpView extends BaseView {

    void showSignUpFields(String firstName, String lastName, String credential, String password, String repeatPassword,
        String refCode, boolean useData, boolean optIn);
}
