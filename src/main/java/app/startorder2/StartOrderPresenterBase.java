/*
 * Abstract contract a start-order view works with: streams for loading state, selectable
 * locations, retrieval setting and whether ordering can proceed. It also declares setters for the
 * user's inputs, a pending location id and a startOrder action.
 */
package app.startorder2;

import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderType;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.settings.PayAtTableSettings;

import app.injection3.BaseController;
import app.util.Optional;

import io.reactivex.Observable;

import java.util.List;

public abstract class StartOrderPresenterBase extends BaseController<Object> {
    public abstract Observable<Boolean> getLoading();

    public abstract Observable<List<SelectableLocation>> getLocationItems();

    public abstract Observable<Optional<PayAtTableSettings.RetrievalBy>> getRetrievalBy();

    public abstract Observable<Boolean> getCanProceed();

    public abstract void selectLocation(LocationSummary location);

    public abstract void setOrderMode(StartOrderType orderMode);

    public abstract void setTableNumber(String tableNumber);

    public abstract void setCheckNumber(String checkNumber);

    /**
     * Stores a location id to be selected once it appears in a later list, rather than selecting
     * it at once.
     */
    public abstract void setPendingLocationId(String pendingLocationId);

    public abstract void startOrder();

    /**
     * Second entry point for choosing a location; StartOrderPresenter2 forwards it unchanged to
     * selectLocation.
     */
    public abstract void selectLocation2(LocationSummary location);
}
