package onboarding;

import app.injection3.BaseController;

/**
 * Presenter contract for onboarding with one action, the sign-up tap.
 */
public abstract class OnboardingPresenter extends BaseController<OnboardingView> {
    public abstract void onContinueClicked();
}
