package app.history;

import al.l_2;
import al.m_2;

import pk.s_2;

/**
 * Stateless error callback for the history stream.
 */
public final class HistoryErrorHandler extends m_2 implements zk.l_2 {
    public static final HistoryErrorHandler INSTANCE = new HistoryErrorHandler();

    public HistoryErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable th) {
        l_2.g(th, "it");
        // Only logs the error; the user sees nothing and the list keeps its previous items.
        th.printStackTrace();
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return s_2.a;
    }
}
