/*
 * View action that tells the history view a receipt was resent; it holds no state, so the
 * presenter reuses the one INSTANCE for every successful resend.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowResendReceiptSuccess extends Lambda implements Function1 {
    public static final ShowResendReceiptSuccess INSTANCE = new ShowResendReceiptSuccess();

    public final void invoke(HistoryView view) {
        Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        view.showResendSuccess();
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
