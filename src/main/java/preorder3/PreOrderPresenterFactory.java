/*
 * Dagger factory for PreOrderPresenter. get builds a new presenter on every call, using a use case
 * taken from the provider at that moment. newInstance builds one from a use case the caller
 * already holds.
 */
package preorder3;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreOrderPresenterFactory implements Factory<PreOrderPresenter> {
    public final Provider<PreOrderUseCase> useCaseProvider;

    public PreOrderPresenterFactory(Provider<PreOrderUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public PreOrderPresenter get() {
        return newInstance(useCaseProvider.get());
    }

    public static PreOrderPresenterFactory create(Provider<PreOrderUseCase> useCaseProvider) {
        return new PreOrderPresenterFactory(useCaseProvider);
    }

    public static PreOrderPresenter newInstance(PreOrderUseCase useCase) {
        return new PreOrderPresenter(useCase);
    }
}
