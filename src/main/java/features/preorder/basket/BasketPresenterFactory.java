/*
 * Builds BasketPresenterImpl instances for a Dagger graph. It holds one Provider per constructor
 * dependency, and on each get it pulls a value from every provider and passes them to newInstance
 * in constructor order. create and newInstance are static entry points: create wires providers,
 * and newInstance builds directly from ready values.
 */
package features.preorder.basket;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.NetworkErrorHandler;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import preorder3.PreOrderPresenterBase;

public final class BasketPresenterFactory implements Factory<BasketPresenterImpl> {
    public final Provider<PreOrderUseCase> preOrderUseCaseProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<NetworkErrorHandler> rxUtilsProvider;
    public final Provider<ProgressDialogHelper> uiLoadingManagerProvider;
    public final Provider<PreOrderPresenterBase> parentPresenterProvider;

    public BasketPresenterFactory(Provider<PreOrderUseCase> preOrderUseCaseProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<NetworkErrorHandler> rxUtilsProvider, Provider<ProgressDialogHelper> uiLoadingManagerProvider, Provider<PreOrderPresenterBase> parentPresenterProvider) {
        this.preOrderUseCaseProvider = preOrderUseCaseProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.rxUtilsProvider = rxUtilsProvider;
        this.uiLoadingManagerProvider = uiLoadingManagerProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    @Override
    public BasketPresenterImpl get() {
        // A new presenter is built on every call. Whether the dependencies themselves are shared
        // depends on how each Provider is scoped.
        return newInstance(preOrderUseCaseProvider.get(), resourceManagerProvider.get(), rxUtilsProvider.get(), uiLoadingManagerProvider.get(), parentPresenterProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static BasketPresenterFactory create(Provider<PreOrderUseCase> preOrderUseCaseProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<NetworkErrorHandler> rxUtilsProvider, Provider<ProgressDialogHelper> uiLoadingManagerProvider, Provider<PreOrderPresenterBase> parentPresenterProvider) {
        return new BasketPresenterFactory(preOrderUseCaseProvider, resourceManagerProvider, rxUtilsProvider, uiLoadingManagerProvider, parentPresenterProvider);
    }

    /**
     * Argument order must match BasketPresenterImpl's constructor, which rejects any null argument
     * with a NullPointerException naming that parameter.
     */
    public static BasketPresenterImpl newInstance(PreOrderUseCase preOrderUseCase, LocalizedResources resourceManager, NetworkErrorHandler rxUtils, ProgressDialogHelper uiLoadingManager, PreOrderPresenterBase parentPresenter) {
        return new BasketPresenterImpl(preOrderUseCase, resourceManager, rxUtils, uiLoadingManager, parentPresenter);
    }
}
