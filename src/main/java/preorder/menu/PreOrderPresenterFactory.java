/*
 * Builds PreOrderPresenter2 for dependency injection from two providers, one for the use case and
 * one for the parent presenter. create wraps the providers, newInstance calls the constructor
 * directly, and get takes one value from each provider and passes both to newInstance.
 */
package preorder.menu;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import javax.inject.Provider;

import preorder3.PreOrderPresenterBase;

import dagger.internal.Factory;

public final class PreOrderPresenterFactory implements Factory<PreOrderPresenter2> {

    public final Provider<PreOrderUseCase> preOrderUseCaseProvider;
    public final Provider<PreOrderPresenterBase> parentPresenterProvider;

    public PreOrderPresenterFactory(Provider<PreOrderUseCase> preOrderUseCaseProvider,
            Provider<PreOrderPresenterBase> parentPresenterProvider) {
        this.preOrderUseCaseProvider = preOrderUseCaseProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    public static PreOrderPresenterFactory create(Provider<PreOrderUseCase> preOrderUseCaseProvider,
            Provider<PreOrderPresenterBase> parentPresenterProvider) {
        return new PreOrderPresenterFactory(preOrderUseCaseProvider, parentPresenterProvider);
    }

    public static PreOrderPresenter2 newInstance(PreOrderUseCase preOrderUseCase,
            PreOrderPresenterBase parentPresenter) {
        return new PreOrderPresenter2(preOrderUseCase, parentPresenter);
    }

    /**
     * Returns a new presenter on every call, and each one starts its own category subscription in
     * its constructor.
     */
    @Override
    public PreOrderPresenter2 get() {
        return newInstance(preOrderUseCaseProvider.get(), parentPresenterProvider.get());
    }
}
