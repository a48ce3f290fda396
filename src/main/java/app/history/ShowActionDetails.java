/*
 * View action for a tapped history item that is neither a billed nor a completed order; it calls
 * requestResend on the view with the Action captured when the tap was handled.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvono.peppersdk.model.events.Action;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowActionDetails extends Lambda implements Function1 {
    public final Action action;

    public final void invoke(HistoryView view) {
        Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        view.requestResend(action);
    }

    @Override
    public Object invoke(Object o) {
        invoke((HistoryView) o);
        return Unit.INSTANCE;
    }

    public ShowActionDetails(Action action) {
        super(1);
        this.action = action;
    }
}
