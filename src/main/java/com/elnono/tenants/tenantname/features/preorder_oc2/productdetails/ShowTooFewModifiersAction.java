/*
 * Action that addToBasket hands to runWhenReady when a product has too few modifier selections.
 * When invoked with a ProductView, it calls removeModifier with the modifier carried by the error.
 * The error must be a TooFewModifiersError, or the cast in showTooFewModifiers throws
 * ClassCastException.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.productdetails;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import product.ui.ProductView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShowTooFewModifiersAction extends Lambda implements Function1 {
   public final ProductDetailsOC2Presenter.ProductValidationError error;

   public ShowTooFewModifiersAction(ProductDetailsOC2Presenter.ProductValidationError error) {
      super(1);
      this.error = error;
   }

   @Override
   public Object invoke(Object view) {
      this.showTooFewModifiers((ProductView)view);
      // Unit is returned because the Function1 contract needs a result.
      return Unit.INSTANCE;
   }

   public final void showTooFewModifiers(ProductView view) {
      Intrinsics.checkNotNullParameter(view, "$this$runOnView");
      // The view shows the too-few-options error for the modifier.
      view.removeModifier(((ProductDetailsOC2Presenter.ProductValidationError.TooFewModifiersError)this.error).getModifier());
   }
}
