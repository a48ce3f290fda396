package app.history;

import al.Intrinsics;
import al.Lambda;

import pk.Unit;

import zk.Function1;

/**
 * Stateless, so a single shared instance serves every successful resend.
 */
public final class ShowResendReceiptSuccess extends Lambda implements Function1 {
    public static final ShowResendReceiptSuccess INSTANCE = new ShowResendReceiptSuccess();

    public final void invoke(HistoryView view) {
        Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        view.showResendReceiptSuccess();
    }

    @Override
    public Object invoke(Object o) {
        invoke((HistoryView) o);
        return Unit.INSTANCE;
    }

    public ShowResendReceiptSuccess() {
        super(1);
    }
}
