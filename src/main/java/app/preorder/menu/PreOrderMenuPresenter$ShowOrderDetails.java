/*
 * A function object that carries one recent order and, when invoked with a MenuView, asks it to
 * show that order's details; openOrder creates one per tap and hands it to runWhenReady.
 */
package app.preorder.menu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.order.model.RecentOrder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PreOrderMenuPresenter$ShowOrderDetails extends Lambda implements Function1 {
   public final RecentOrder order;

   public final void runOnView(MenuView menuView) {
      Intrinsics.checkNotNullParameter(menuView, "$this$runOnView");
      menuView.showOrderDetails(order);
   }

   @Override
   public Object invoke(Object obj) {
      this.runOnView((MenuView) obj);
      return Unit.INSTANCE;
   }

   public PreOrderMenuPresenter$ShowOrderDetails(RecentOrder recentOrder) {
      super(1);
      this.order = recentOrder;
   }
}
