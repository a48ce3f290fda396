/*
 * Singleton action for the HISTORY section; it calls openHistory, which the fragment routes to the
 * rewards screen.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class HistoryAction extends Lambda<Unit> implements Function1<AccountView, Unit> {

    public static final HistoryAction INSTANCE = new HistoryAction();

    public HistoryAction() {
        // One argument, the view; invoke always returns Unit.
        super(1);
    }

    @Override
    public Unit invoke(AccountView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("WeakerAccess")
    public final void runOnView(@NotNull AccountView $this$runOnView) {
        $this$runOnView.openHistory();
    }

}
