package com.elnono.tenants.tenantname.features.preorder_oc2.productdetails;

import al.m_2;

import pk.s_2;

import product.ui.ProductView;

import zk.l_2;

public final class ShowTooManyModifiersAction extends m_2 implements l_2 {
   public final ProductDetailsOC2Presenter.ProductValidationError error;

   public ShowTooManyModifiersAction(ProductDetailsOC2Presenter.ProductValidationError error) {
      super(1);
      this.error = error;
   }

   @Override
   public Object invoke(Object view) {
      this.showTooManyModifiers((ProductView)view);
      return s_2.a;
   }

   public final void showTooManyModifiers(ProductView view) {
      al.l_2.g(view, "$this$runOnView");
      // The view adds the modifier reported as having too many selections.
      view.addModifier(((ProductDetailsOC2Presenter.ProductValidationError.TooManyModifiersError)this.error).getModifier());
   }
}
