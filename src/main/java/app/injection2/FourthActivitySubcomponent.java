/*
 * Declares an injector for OnboardingFragment, with a factory type that creates one per fragment
 * instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;

import onboarding.OnboardingFragment;

public interface FourthActivitySubcomponent
        extends AndroidInjector<OnboardingFragment>
{
    interface Builder
            extends AndroidInjector.Factory<OnboardingFragment>
    {}
}
