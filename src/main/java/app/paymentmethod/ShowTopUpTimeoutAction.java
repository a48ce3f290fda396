/*
 * A stateless one-argument function that calls close on the SplitOrderView it receives and returns
 * Unit. TopUpPresenter runs INSTANCE on the view when a top-up fails with a TimeoutException.
 */
package app.paymentmethod;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowTopUpTimeoutAction extends Lambda implements Function1 {


    /**
     * The function holds no state, so one shared instance serves every timeout.
     */
    public static final ShowTopUpTimeoutAction INSTANCE = new ShowTopUpTimeoutAction();

    @Override
    public Object invoke(Object obj) {
        applyToView((SplitOrderView) obj);
        return Unit.INSTANCE;
    }

    public void applyToView(SplitOrderView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.close();
    }

    public ShowTopUpTimeoutAction() {
        super(1);
    }
}
