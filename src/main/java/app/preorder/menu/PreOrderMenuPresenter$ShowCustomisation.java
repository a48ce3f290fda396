/*
 * A one-argument function object that, when invoked with a MenuView, asks it to show customisation
 * for the product captured at construction; the presenter hands it to runWhenReady.
 */
package app.preorder.menu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.menu.Product;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PreOrderMenuPresenter$ShowCustomisation extends Lambda implements Function1 {
   public final Product product;

   public final void runOnView(MenuView menuView) {
      Intrinsics.checkNotNullParameter(menuView, "$this$runOnView");
      menuView.showCustomisation(product);
   }

   @Override
   public Object invoke(Object obj) {
      // The cast requires the argument to be a MenuView.
      this.runOnView((MenuView) obj);
      return Unit.INSTANCE;
   }

   public PreOrderMenuPresenter$ShowCustomisation(Product product) {
      super(1);
      this.product = product;
   }
}
