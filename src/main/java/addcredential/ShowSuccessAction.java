package addcredential;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Stateless action that shows success; the shared INSTANCE is reused.
 */
public final class ShowSuccessAction extends m_2 implements l_2 {
    public static final ShowSuccessAction INSTANCE = new ShowSuccessAction();

    public final void applySuccess(AddCredentialView view) {
        al.l_2.g(view, "$this$runOnView");
        view.showSuccess();
    }

    @Override
    public Object invoke(Object p) {
        // The argument must be an AddCredentialView, or the cast throws.
        applySuccess((AddCredentialView)p);
        return s_2.a;
    }

    public ShowSuccessAction() {
        super(1);
    }
}
