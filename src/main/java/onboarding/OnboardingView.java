/*
 * The only screen call the onboarding presenter makes: move on to sign-up.
 */
package onboarding;

import app.injection3.BaseView;

public interface OnboardingView extends BaseView {
    void navigateNext();
}
