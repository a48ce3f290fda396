/*
 * Dagger factory for the onboarding presenter, which takes no dependencies. A single factory
 * instance lives in InstanceHolder and is created when create() first touches that class, while
 * get() builds a new presenter on every call.
 */
package onboarding;

import dagger.internal.Factory;

public final class OnboardingPresenterImpl_Factory implements Factory<OnboardingPresenterImpl> {

    public static final class InstanceHolder {
        public static final OnboardingPresenterImpl_Factory INSTANCE = new OnboardingPresenterImpl_Factory();

        public static OnboardingPresenterImpl_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public OnboardingPresenterImpl get() {
        return newInstance();
    }

    public static OnboardingPresenterImpl_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static OnboardingPresenterImpl newInstance() {
        return new OnboardingPresenterImpl();
    }
}
