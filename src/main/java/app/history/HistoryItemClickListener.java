/*
 * Click callback that HistoryFragment gives the HistoryAdapter; for each clicked ActionSummary it
 * calls onItemClicked on the presenter. It keeps the fragment and looks the presenter up at click
 * time, not when the listener is created.
 */
package app.history;

import kotlin.jvm.internal.Lambda;

import app.menu.ActionSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickListener extends Lambda implements Function1 {
    public final HistoryFragment this$0;

    public HistoryItemClickListener(HistoryFragment historyFragment) {
        super(1);
        this.this$0 = historyFragment;
    }

    public final void invoke(ActionSummary actionSummary) {
        Intrinsics.checkNotNullParameter(actionSummary, "it");
        ((HistoryPresenter) this.this$0.getPresenter()).onItemClicked(actionSummary);
    }

    @Override
    public Object invoke(Object item) {
        invoke((ActionSummary) item);
        return Unit.INSTANCE;
    }
}
