package about;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Stateless action applied to a RetryableView through runOnView.
 */
public final class ShowLoadingAction extends m_2 implements l_2 {
    /**
     * Stateless, so this one shared instance serves every call.
     */
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    public final void run(RetryableView view) {
        view.showEmpty();
    }

    @Override
    public Object invoke(Object arg) {
        run((RetryableView) arg);
        return s_2.a;
    }

    public ShowLoadingAction() {
        super(1);
    }
}
