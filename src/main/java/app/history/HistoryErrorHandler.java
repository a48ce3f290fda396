/*
 * Shared error callback for the history subscription in HistoryFragment. It only prints the stack
 * trace, so a load failure leaves the list unchanged and shows the user nothing.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryErrorHandler extends Lambda implements Function1 {
    public static final HistoryErrorHandler INSTANCE = new HistoryErrorHandler();

    public HistoryErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }
}
