package com.elnono.tenants.tenantname.features.preorder_oc2.productdetails;

import al.m_2;

import pk.s_2;

import product.ui.ProductView;

import zk.l_2;

public final class ShowTooFewModifiersAction extends m_2 implements l_2 {
   public final ProductDetailsOC2Presenter.ProductValidationError error;

   public ShowTooFewModifiersAction(ProductDetailsOC2Presenter.ProductValidationError error) {
      super(1);
      this.error = error;
   }

   @Override
   public Object invoke(Object view) {
      this.showTooFewModifiers((ProductView)view);
      return s_2.a;
   }

   public final void showTooFewModifiers(ProductView view) {
      al.l_2.g(view, "$this$runOnView");
      // The view removes the modifier reported as having too few selections.
      view.removeModifier(((ProductDetailsOC2Presenter.ProductValidationError.TooFewModifiersError)this.error).getModifier());
   }
}
