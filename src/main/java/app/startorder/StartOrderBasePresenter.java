package app.startorder;

import app.action.Action;
import app.injection3.BaseController;
import app.util.Optional;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderType;
import com.dorvono.peppersdk.model.settings.PayAtTableSettings;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import io.reactivex.Single;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base presenter class for the start order view.
 */
public abstract class StartOrderBasePresenter extends BaseController<StartOrderView> {

    /**
     * Gets the tenant settings.
     *
     * @param locationId The location ID.
     *
     * @return The tenant settings.
     */
    public abstract Single<Optional<Pair<String, TenantSettings>>> getTenantSettings(
        String locationId);

    /**
     * Observes the pay at table settings.
     *
     * @return The observable.
     */
    public abstract Observable<Optional<PayAtTableSettings.RetrievalBy>> getObservePayAtTableSettings();

    /**
     * Loads the order history.
     *
     * @param callback The callback.
     */
    public abstract void loadOrderHistory(Function0<Unit> callback);

    /**
     * Refreshes the start order.
     */
    public abstract void refreshStartOrder();

    /**
     * Handles the action.
     *
     * @param action The action.
     */
    public abstract void _handleAction(Action action);

    /**
     * Handles the start order.
     */
    public abstract void _onStartOrder();

    /**
     * Starts the payment.
     *
     * @param startOrderType The start order type.
     */
    public abstract void _startPayment(StartOrderType startOrderType);

    /**
     * Checks if pay at table is enabled.
     *
     * @return True if pay at table is enabled, false otherwise.
     */
    public abstract boolean isPayAtTableEnabled();

    /**
     * Submits the start order.
     *
     * @param locationId The location ID.
     * @param tableNumber The table number.
     * @param vouncherCode The voucher code.
     * @param notes The notes.
     * @param cardToken The card token.
     */
    public abstract void _submitStartOrder(
        String locationId,
        String tableNumber,
        String vouncherCode,
        String notes,
        String cardToken);
}
