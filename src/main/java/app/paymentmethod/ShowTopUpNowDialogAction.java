package app.paymentmethod;

import al.Intrinsics;
import al.Lambda;

import pk.Unit;

import zk.Function1;

/**
 * Shared stateless view action that calls showSplitDialog; it is run after auto top-up is enabled
 * while the balance is below 10.
 */
public final class ShowTopUpNowDialogAction extends Lambda implements Function1 {


    public static final ShowTopUpNowDialogAction INSTANCE = new ShowTopUpNowDialogAction();

    @Override
    public Object invoke(Object obj) {
        applyToView((SplitOrderView) obj);
        return Unit.INSTANCE;
    }

    public void applyToView(SplitOrderView $this$runOnView) {
        Intrinsics.g($this$runOnView, "$this$runOnView");
        $this$runOnView.showSplitDialog();
    }

    public ShowTopUpNowDialogAction() {
        super(1);
    }
}
