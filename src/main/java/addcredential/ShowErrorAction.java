package addcredential;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Single-argument function that shows the error's message on the view.
 */
public final class ShowErrorAction extends m_2 implements l_2 {
    public final Throwable error;

    public ShowErrorAction(Throwable error) {
        // The arity passed to the base is 1, matching invoke's single view argument.
        super(1);
        this.error = error;
    }

    public final void applyError(AddCredentialView view) {
        al.l_2.g(view, "$this$runOnView");
        view.showError(error.getMessage());
    }

    @Override
    public Object invoke(Object p) {
        applyError((AddCredentialView) p);
        // The view call happens as a side effect; the returned value is only what invoke returns.
        return s_2.a;
    }
}
