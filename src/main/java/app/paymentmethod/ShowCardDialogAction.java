/*
 * A stateless one-argument function that takes a SplitOrderView, calls its onSplitDone method and
 * returns Unit. TopUpPresenter passes the shared INSTANCE to runOnView once the open-tab check in
 * onAddPaymentTapped has passed.
 */
package app.paymentmethod;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowCardDialogAction extends Lambda implements Function1 {


    /**
     * A single shared instance is enough because the function holds no state.
     */
    public static final ShowCardDialogAction INSTANCE = new ShowCardDialogAction();

    @Override
    public Object invoke(Object obj) {
        applyToView((SplitOrderView) obj);
        return Unit.INSTANCE;
    }

    public void applyToView(SplitOrderView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.onSplitDone();
    }

    public ShowCardDialogAction() {
        super(1);
    }
}
