/*
 * A stateless function object that calls showOrderingClosed on the MenuView it receives; its
 * single shared INSTANCE is used when the use case reports ordering neither enabled nor available
 * now.
 */
package app.preorder.menu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PreOrderMenuPresenter$ShowOrderingClosed extends Lambda implements Function1 {
   public static final PreOrderMenuPresenter$ShowOrderingClosed INSTANCE = new PreOrderMenuPresenter$ShowOrderingClosed();

   public final void runOnView(MenuView menuView) {
      Intrinsics.checkNotNullParameter(menuView, "$this$runOnView");
      menuView.showOrderingClosed();
   }

   @Override
   public Object invoke(Object obj) {
      this.runOnView((MenuView) obj);
      return Unit.INSTANCE;
   }

   public PreOrderMenuPresenter$ShowOrderingClosed() {
      super(1);
   }
}
