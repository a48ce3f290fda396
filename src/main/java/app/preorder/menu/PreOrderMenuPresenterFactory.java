/*
 * Dagger factory for PreOrderMenuPresenter. It holds a provider for each of the three constructor
 * dependencies and, on each get(), pulls current values from them and builds a new presenter
 * through newInstance. create wires the providers, while newInstance builds directly from values
 * already obtained, in the constructor's order of use case, resources and parent presenter.
 */
package app.preorder.menu;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import javax.inject.Provider;

import preorder3.PreOrderPresenterBase;

import app.payment.LocalizedResources;

import dagger.internal.Factory;

public final class PreOrderMenuPresenterFactory implements Factory<PreOrderMenuPresenter> {
   public final Provider<PreOrderPresenterBase> parentPresenterProvider;
   public final Provider<LocalizedResources> resourceManagerProvider;
   public final Provider<PreOrderUseCase> useCaseProvider;

   /**
    * Argument order matches create and newInstance, not the field declaration order.
    */
   public PreOrderMenuPresenterFactory(Provider<PreOrderUseCase> useCaseProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<PreOrderPresenterBase> parentPresenterProvider) {
      this.useCaseProvider = useCaseProvider;
      this.resourceManagerProvider = resourceManagerProvider;
      this.parentPresenterProvider = parentPresenterProvider;
   }

   public static PreOrderMenuPresenterFactory create(Provider<PreOrderUseCase> useCaseProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<PreOrderPresenterBase> parentPresenterProvider) {
      return new PreOrderMenuPresenterFactory(useCaseProvider, resourceManagerProvider, parentPresenterProvider);
   }

   public static PreOrderMenuPresenter newInstance(PreOrderUseCase useCase, LocalizedResources resourceManager, PreOrderPresenterBase parentPresenter) {
      return new PreOrderMenuPresenter(useCase, resourceManager, parentPresenter);
   }

   @Override
   public PreOrderMenuPresenter get() {
      // Every call yields a separate presenter with its own subjects and subscriptions.
      return newInstance((PreOrderUseCase)this.useCaseProvider.get(), (LocalizedResources)this.resourceManagerProvider.get(), (PreOrderPresenterBase)this.parentPresenterProvider.get());
   }
}
