/*
 * View action for a tapped completed order when the tenant allows its receipt. It opens the resend
 * dialog with the captured Action and the stored user's email.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvono.peppersdk.model.events.Action;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowCompletedReceipt extends Lambda implements Function1 {
    public final Action action;
    public final HistoryPresenter2 presenter;

    public final void invoke(HistoryView view) {
        Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        // The email is read when the block runs, so it reflects the stored user at that moment and
        // is null if none is stored.
        view.showResendDialog(action, HistoryPresenter2.userEmailOf(presenter));
    }

    @Override
    public Object invoke(Object o) {
        invoke((HistoryView) o);
        return Unit.INSTANCE;
    }

    public ShowCompletedReceipt(Action action, HistoryPresenter2 presenter) {
        super(1);
        this.action = action;
        this.presenter = presenter;
    }
}
