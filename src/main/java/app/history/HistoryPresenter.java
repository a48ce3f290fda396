/*
 * Presenter contract for the history screen. loadHistory supplies the observable the fragment
 * subscribes to, and the other methods handle item clicks, pull-to-refresh and resending a receipt
 * to an entered address.
 */
package app.history;

import com.dorvono.peppersdk.model.events.Action;

import app.injection3.BaseController;
import app.menu.ActionSummary;

import io.reactivex.Observable;

import java.util.List;

public abstract class HistoryPresenter extends BaseController<HistoryView> {
    public abstract Observable<List<ActionSummary>> loadHistory();

    public abstract void onItemClicked(ActionSummary actionSummary);

    public abstract void refresh();

    public abstract void resendReceipt(Action action, String str);
}
