/*
 * A stateless view action that opens the split-by-percentage view. checkSplitOptions shares its
 * single INSTANCE rather than allocating a new one each time.
 */
package bill.presenter;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NoArgViewAction extends Lambda implements Function1 {
    public static final NoArgViewAction INSTANCE = new NoArgViewAction();

    public final void showSplitByPercentage(BillMainView view) {
        view.showSplitByPercent();
    }

    @Override
    public Object invoke(Object view) {
        showSplitByPercentage((BillMainView) view);
        return Unit.INSTANCE;
    }

    public NoArgViewAction() {
        super(1);
    }
}
