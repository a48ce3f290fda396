package preorder.menu;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import mk.a_2;

import preorder3.PreOrderPresenterBase;

import zj.c_2;

/**
 * Builds a new presenter on every get(), each with its own subscription, taking the use case and
 * parent from their providers at call time.
 */
public final class PreOrderPresenterFactory implements c_2<PreOrderPresenter2> {

    public final a_2<PreOrderUseCase> preOrderUseCaseProvider;
    public final a_2<PreOrderPresenterBase> parentPresenterProvider;

    public PreOrderPresenterFactory(a_2<PreOrderUseCase> preOrderUseCaseProvider,
            a_2<PreOrderPresenterBase> parentPresenterProvider) {
        this.preOrderUseCaseProvider = preOrderUseCaseProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    public static PreOrderPresenterFactory create(a_2<PreOrderUseCase> preOrderUseCaseProvider,
            a_2<PreOrderPresenterBase> parentPresenterProvider) {
        return new PreOrderPresenterFactory(preOrderUseCaseProvider, parentPresenterProvider);
    }

    /**
     * Direct construction path that skips the providers, with the same arguments as get().
     */
    public static PreOrderPresenter2 newInstance(PreOrderUseCase preOrderUseCase,
            PreOrderPresenterBase parentPresenter) {
        return new PreOrderPresenter2(preOrderUseCase, parentPresenter);
    }

    @Override
    public PreOrderPresenter2 get() {
        return newInstance(preOrderUseCaseProvider.get(), parentPresenterProvider.get());
    }
}
