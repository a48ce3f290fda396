/*
 * A Kotlin function object, shared through INSTANCE, that closes a RecentOrderView. The untyped
 * invoke casts its argument to RecentOrderView, calls close, and returns Unit.
 */
package app.preorder.basket;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CloseViewAction extends Lambda implements Function1 {
   public static final CloseViewAction INSTANCE = new CloseViewAction();

   public CloseViewAction() {
      super(1);
   }

   public final void invoke(RecentOrderView view) {
      view.close();
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((RecentOrderView) p1);
      return Unit.INSTANCE;
   }
}
