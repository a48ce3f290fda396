package app.activation;

import app.signup.ParentPresenter;

import mk.a_2;

import zj.c_2;

/**
 * Factory for dependency injection; the parent presenter is resolved from the provider on every
 * get.
 */
public final class ActivationPresenterFactory implements c_2<ActivationPresenterImpl> {
    public final a_2<ParentPresenter> provider;

    public ActivationPresenterFactory(a_2<ParentPresenter> provider) {
        this.provider = provider;
    }

    public static ActivationPresenterFactory create(a_2<ParentPresenter> provider) {
        return new ActivationPresenterFactory(provider);
    }

    public static ActivationPresenterImpl newInstance(ParentPresenter parentPresenter) {
        return new ActivationPresenterImpl(parentPresenter);
    }

    @Override
    public ActivationPresenterImpl get() {
        // Each call builds a new presenter; no instance is cached.
        return newInstance(this.provider.get());
    }
}
