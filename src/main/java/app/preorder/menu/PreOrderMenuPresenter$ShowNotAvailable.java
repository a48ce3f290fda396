/*
 * A stateless function object that calls showNotAvailable on the MenuView it is invoked with; the
 * shared INSTANCE goes to runWhenReady when ordering is enabled but not available right now.
 */
package app.preorder.menu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PreOrderMenuPresenter$ShowNotAvailable extends Lambda implements Function1 {
   public static final PreOrderMenuPresenter$ShowNotAvailable INSTANCE = new PreOrderMenuPresenter$ShowNotAvailable();

   public final void runOnView(MenuView menuView) {
      Intrinsics.checkNotNullParameter(menuView, "$this$runOnView");
      menuView.showNotAvailable();
   }

   @Override
   public Object invoke(Object obj) {
      this.runOnView((MenuView) obj);
      return Unit.INSTANCE;
   }

   public PreOrderMenuPresenter$ShowNotAvailable() {
      super(1);
   }
}
