package preorder3;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import mk.a_2;

import zj.c_2;

/**
 * Provider that builds a new presenter each call from the use case provider.
 */
public final class PreOrderPresenterFactory implements c_2<PreOrderPresenter> {
    public final a_2<PreOrderUseCase> useCaseProvider;

    public PreOrderPresenterFactory(a_2<PreOrderUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public PreOrderPresenter get() {
        // Fetches the use case from its provider on every call.
        return newInstance(useCaseProvider.get());
    }

    public static PreOrderPresenterFactory create(a_2<PreOrderUseCase> useCaseProvider) {
        return new PreOrderPresenterFactory(useCaseProvider);
    }

    public static PreOrderPresenter newInstance(PreOrderUseCase useCase) {
        return new PreOrderPresenter(useCase);
    }
}
