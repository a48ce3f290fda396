/*
 * A Dagger factory for PreOrderBasketPresenter. It stores a PreOrderUseCase provider, and each
 * get() asks that provider for a value and passes it to newInstance, which builds a new presenter.
 * create is equivalent to the constructor, and newInstance can be called directly with an already
 * resolved use case.
 */
package app.preorder.basket;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PreOrderBasketPresenterFactory implements Factory<PreOrderBasketPresenter> {
   public final Provider<PreOrderUseCase> useCaseProvider;

   public PreOrderBasketPresenterFactory(Provider<PreOrderUseCase> useCaseProvider) {
      this.useCaseProvider = useCaseProvider;
   }

   public static PreOrderBasketPresenterFactory create(Provider<PreOrderUseCase> useCaseProvider) {
      return new PreOrderBasketPresenterFactory(useCaseProvider);
   }

   public static PreOrderBasketPresenter newInstance(PreOrderUseCase preOrderUseCase) {
      return new PreOrderBasketPresenter(preOrderUseCase);
   }

   @Override
   public PreOrderBasketPresenter get() {
      return newInstance(this.useCaseProvider.get());
   }
}
