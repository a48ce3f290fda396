package app.startorder;

import app.deeplink.DeepLink;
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
    public abstract Single<Optional<Pair<String, TenantSettings>>> applyLocationContext(
        String locationId);

    /**
     * Observes the pay at table settings.
     *
     * @return The observable.
     */
    public abstract Observable<Optional<PayAtTableSettings.RetrievalBy>> observePayAtTableSettings();

    /**
     * Adds a payment method (card); the callback runs once a card is obtained.
     *
     * @param callback The callback.
     */
    public abstract void addPaymentMethod(Function0<Unit> callback);

    /**
     * Refreshes the start order.
     */
    public abstract void refreshStartOrder();

    /**
     * Handles the action.
     *
     * @param action The action.
     */
    public abstract void handleAction(DeepLink action);

    /**
     * Handles the start order.
     */
    public abstract void onStartOrder();

    /**
     * Sets the order mode (order to table or pay at table).
     *
     * @param startOrderType The start order type.
     */
    public abstract void startPayment(StartOrderType startOrderType);

    /**
     * Checks if starting by NFC is enabled for the current order mode.
     *
     * @return True if NFC is on and enabled for the mode, false otherwise.
     */
    public abstract boolean isPayAtTableEnabled2();

    /**
     * Submits the start order.
     *
     * @param locationId The location ID.
     * @param locationName The location name.
     * @param tableNumber The table number.
     * @param checkNumber The check number.
     * @param deliveryLocation The delivery location.
     */
    public abstract void submitStartOrder(
        String locationId,
        String locationName,
        String tableNumber,
        String checkNumber,
        String deliveryLocation);
}
