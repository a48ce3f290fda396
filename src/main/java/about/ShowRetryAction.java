/*
 * Single shared function object that calls showContent on a RetryableView;
 * RetryPresenter.onShowRetry runs it through runOnView.
 */
package about;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowRetryAction extends Lambda implements Function1 {
    public static final ShowRetryAction INSTANCE = new ShowRetryAction();

    public final void run(RetryableView view) {
        view.showContent();
    }

    /**
     * Casts the argument to RetryableView, so other types throw ClassCastException, and returns
     * Unit to satisfy Function1.
     */
    @Override
    public Object invoke(Object arg) {
        run((RetryableView) arg);
        return Unit.INSTANCE;
    }

    public ShowRetryAction() {
        super(1);
    }
}
