package checkout;

import al.m_2;

import app.mvp.CheckoutView;

import pk.s_2;

import zk.l_2;

/**
 * Asks the view to let the user update the tip after declining the tip confirmation; stateless, so
 * one shared instance is used.
 */
public final class TipUpdateRequestedAction extends m_2 implements l_2 {
    public static final TipUpdateRequestedAction INSTANCE = new TipUpdateRequestedAction();

    public final void showOnView(CheckoutView $this$runOnView) {
        al.l_2.g($this$runOnView, "$this$runOnView");
        $this$runOnView.onTipUpdateRequested();
    }

    @Override
    public Object invoke(Object view) {
        showOnView((CheckoutView) view);
        return s_2.a;
    }

    public TipUpdateRequestedAction() {
        super(1);
    }
}
