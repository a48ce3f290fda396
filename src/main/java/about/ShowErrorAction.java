package about;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Stateless action applied to a RetryableView through runOnView.
 */
public final class ShowErrorAction extends m_2 implements l_2 {
    /**
     * Stateless, so this one shared instance serves every call.
     */
    public static final ShowErrorAction INSTANCE = new ShowErrorAction();

    public final void run(RetryableView view) {
        view.showError();
    }

    @Override
    public Object invoke(Object arg) {
        run((RetryableView) arg);
        return s_2.a;
    }

    public ShowErrorAction() {
        super(1);
    }
}
