/*
 * Dagger factory that builds a new ActivationPresenterImpl on each get, taking the ParentPresenter
 * from the supplied provider at that moment rather than when the factory is made.
 */
package app.activation;

import app.signup.ParentPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivationPresenterFactory implements Factory<ActivationPresenterImpl> {
    public final Provider<ParentPresenter> provider;

    public ActivationPresenterFactory(Provider<ParentPresenter> provider) {
        this.provider = provider;
    }

    public static ActivationPresenterFactory create(Provider<ParentPresenter> provider) {
        return new ActivationPresenterFactory(provider);
    }

    /**
     * Direct construction path that needs no provider; get delegates here with the provided
     * ParentPresenter.
     */
    public static ActivationPresenterImpl newInstance(ParentPresenter parentPresenter) {
        return new ActivationPresenterImpl(parentPresenter);
    }

    @Override
    public ActivationPresenterImpl get() {
        return newInstance(this.provider.get());
    }
}
