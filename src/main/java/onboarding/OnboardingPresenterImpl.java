/*
 * Has nothing to load on start; onContinueClicked passes navigateNext to runWhenReady, returning
 * Unit as the Kotlin function type requires.
 */
package onboarding;

import kotlin.Unit;

public final class OnboardingPresenterImpl extends OnboardingPresenter {

    @Override
    public void onInitialize() {
    }

    @Override
    public void onContinueClicked() {
        runWhenReady(view -> {
            view.navigateNext();
            return Unit.INSTANCE;
        });
    }
}
