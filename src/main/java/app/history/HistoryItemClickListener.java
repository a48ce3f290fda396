package app.history;

import al.m_2;

import app.menu.ActionSummary;

import pk.s_2;

/**
 * Forwards adapter item clicks to the fragment's presenter.
 */
public final class HistoryItemClickListener extends m_2 implements zk.l_2 {
    public final HistoryFragment this$0;

    public HistoryItemClickListener(HistoryFragment historyFragment) {
        super(1);
        this.this$0 = historyFragment;
    }

    public final void invoke(ActionSummary actionSummary) {
        al.l_2.g(actionSummary, "it");
        ((HistoryPresenter) this.this$0.getPresenter()).onItemClicked(actionSummary);
    }

    @Override
    public Object invoke(Object item) {
        invoke((ActionSummary) item);
        return s_2.a;
    }
}
