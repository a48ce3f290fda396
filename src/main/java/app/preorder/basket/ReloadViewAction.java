/*
 * A Kotlin function object, shared through INSTANCE, that tells a RecentOrderView to show its
 * location-closed error. The untyped invoke casts its argument to RecentOrderView and returns
 * Unit.
 */
package app.preorder.basket;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ReloadViewAction extends Lambda implements Function1 {
   public static final ReloadViewAction INSTANCE = new ReloadViewAction();

   public ReloadViewAction() {
      super(1);
   }

   public final void invoke(RecentOrderView view) {
      view.showLocationClosedError();
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((RecentOrderView) p1);
      return Unit.INSTANCE;
   }
}
