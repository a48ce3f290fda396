package about;

import al.m_2;

import pk.s_2;

import zk.l_2;

/**
 * Stateless action applied to a RetryableView through runOnView.
 */
public final class ShowEmptyAction extends m_2 implements l_2 {
    /**
     * Stateless, so this one shared instance serves every call.
     */
    public static final ShowEmptyAction INSTANCE = new ShowEmptyAction();

    public final void run(RetryableView view) {
        view.showLoading();
    }

    @Override
    public Object invoke(Object arg) {
        run((RetryableView) arg);
        return s_2.a;
    }

    public ShowEmptyAction() {
        super(1);
    }
}
