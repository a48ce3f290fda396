package app.activation;

import al.l_2;
import al.m_2;

import pk.s_2;

/**
 * Stateless singleton run through runOnView to show the empty-code error.
 */
public final class ActivationEmptyCodeAction extends m_2 implements zk.l_2 {
    public static final ActivationEmptyCodeAction INSTANCE = new ActivationEmptyCodeAction();

    public ActivationEmptyCodeAction() {
        super(1);
    }

    public final void invoke(ActivationView activationView) {
        l_2.g(activationView, "$this$runOnView");
        activationView.showEmptyCodeError();
    }

    @Override
    public Object invoke(Object view) {
        invoke((ActivationView) view);
        return s_2.a;
    }
}
