/*
 * A stateless one-argument function that calls showSplitDialog on the SplitOrderView it receives
 * and returns Unit. TopUpPresenter runs INSTANCE when auto top-up has just been enabled and the
 * stored user balance is below 10.
 */
package app.paymentmethod;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowTopUpNowDialogAction extends Lambda implements Function1 {


    /**
     * The function captures nothing, so every caller can use this one shared instance.
     */
    public static final ShowTopUpNowDialogAction INSTANCE = new ShowTopUpNowDialogAction();

    @Override
    public Object invoke(Object obj) {
        applyToView((SplitOrderView) obj);
        return Unit.INSTANCE;
    }

    public void applyToView(SplitOrderView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.showSplitDialog();
    }

    public ShowTopUpNowDialogAction() {
        super(1);
    }
}
