package app.preorder.basket;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import mk.a_2;

/**
 * Builds a new presenter from the provided use case each time one is requested.
 */
public final class PreOrderBasketPresenterFactory implements zj.c_2<PreOrderBasketPresenter> {
   public final a_2<PreOrderUseCase> useCaseProvider;

   public PreOrderBasketPresenterFactory(a_2<PreOrderUseCase> useCaseProvider) {
      this.useCaseProvider = useCaseProvider;
   }

   public static PreOrderBasketPresenterFactory create(a_2<PreOrderUseCase> useCaseProvider) {
      return new PreOrderBasketPresenterFactory(useCaseProvider);
   }

   public static PreOrderBasketPresenter newInstance(PreOrderUseCase preOrderUseCase) {
      return new PreOrderBasketPresenter(preOrderUseCase);
   }

   @Override
   public PreOrderBasketPresenter get() {
      // The use case is fetched from its provider on every call, so presenters share it only when
      // the provider returns one instance.
      return newInstance(this.useCaseProvider.get());
   }
}
