/*
 * Single shared function object that calls showLoading on a RetryableView;
 * RetryPresenter.onShowEmpty runs it through runOnView.
 */
package about;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowEmptyAction extends Lambda implements Function1 {
    public static final ShowEmptyAction INSTANCE = new ShowEmptyAction();

    public final void run(RetryableView view) {
        view.showLoading();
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

    public ShowEmptyAction() {
        super(1);
    }
}
