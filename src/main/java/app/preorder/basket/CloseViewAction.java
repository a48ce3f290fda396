package app.preorder.basket;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Shared stateless action that closes the view it is run on.
 */
public final class CloseViewAction extends m_2 implements l_2 {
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
      // Returns the shared result value.
      return s_2.a;
   }
}
