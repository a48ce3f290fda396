package app.startorder;

import app.injection3.BaseView;
import com.dorvono.peppersdk.model.locations.Location;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View interface for the start order screen.
 */
public interface StartOrderView extends BaseView {
    /**
     * Shows the location info.
     *
     * @param location The location.
     * @param locationName The location name.
     * @param address The address.
     */
    void showLocationInfo(Location location, String locationName, String address);

    /**
     * Requests the table info.
     *
     * @param locationId The location ID.
     * @param callback The callback.
     */
    void requestTableInfo(String locationId, Function0<Unit> callback);

    /**
     * Checks if table is valid.
     *
     * @param locationId The location ID.
     *
     * @return An observable that emits true if table is valid, false otherwise.
     */
    Single<Boolean> checkIfTableIsValid(String locationId);

    /**
     * Shows the payment error.
     *
     * @param message The message.
     */
    void showPaymentError(String message);

    /**
     * Shows the confirmation.
     *
     * @param orderId The order ID.
     * @param locationName The location name.
     */
    void showConfirmation(String orderId, String locationName);

    /**
     * Shows the PAT start error.
     *
     * @param message The message.
     * @param retry The retry flag.
     */
    void showPATStartError(String message, boolean retry);

    /**
     * Checks if voucher is valid.
     *
     * @param locationId The location ID.
     * @param vouncherCode The voucher code.
     *
     * @return An observable that emits true if voucher is valid, false otherwise.
     */
    Single<Boolean> checkVoucher(String locationId, String vouncherCode);

    // ---------------------------------------------------------
    // Default implementations
    // ---------------------------------------------------------

    /**
     * Calls with default arguments.
     */
    final class ViewDefaults {
        /**
         * Shows the PAT start error; retry defaults to false when bit 2 of the mask is set.
         */
        public static void showPATStartError(StartOrderView view, String message, boolean retry, int mask, Object handler) {
            // A non-null handler signals a super call with default arguments, which this helper
            // cannot route, so it fails instead of silently dropping it.
            if (handler != null) {
                // Thrown before the view is touched, so the view receives no call at all on this
                // path.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPATStartError");
            }
            // Bit 2 of the mask replaces retry with false; mask 2 with retry true gives false,
            // mask 0 passes retry through unchanged.
            view.showPATStartError(message, (mask & 2) != 0 ? false : retry);
        }
    }
}
