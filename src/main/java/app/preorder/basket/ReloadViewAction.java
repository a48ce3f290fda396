package app.preorder.basket;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Shared stateless action that shows the location-closed error on the view.
 */
public final class ReloadViewAction extends m_2 implements l_2 {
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
      // Returns the shared result value.
      return s_2.a;
   }
}
