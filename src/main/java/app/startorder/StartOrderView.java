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
     * A payment method is required: shows the message and lets the user add a card, after which
     * the callback retries the start.
     *
     * @param message The message.
     * @param callback The callback.
     */
    void requestTableInfo(String message, Function0<Unit> callback);

    /**
     * Asks the user to confirm ordering to a table at the location.
     *
     * @param locationName The location name.
     *
     * @return A single that emits true if the user confirms, false otherwise.
     */
    Single<Boolean> isTableAvailable(String locationName);

    /**
     * Shows the payment error.
     *
     * @param message The message.
     */
    void showPaymentError(String message);

    /**
     * Shows a message with a link to more help (the page that tells how to find the table or
     * check number).
     *
     * @param message The message.
     * @param url The help page.
     */
    void showConfirmation(String message, String url);

    /**
     * Shows the PAT start error.
     *
     * @param message The message.
     * @param retry The retry flag.
     */
    void showPATStartError(String message, boolean retry);

    /**
     * Shows that the location's settings could not be fetched.
     *
     * @param message The message.
     * @param retry The retry flag.
     */
    void showLocationContextError(String message, boolean retry);

    /**
     * Asks the user to confirm paying the bill of the table at the location.
     *
     * @param locationName The location name.
     * @param tableNumber The table number.
     *
     * @return A single that emits true if the user confirms, false otherwise.
     */
    Single<Boolean> confirmPATStart(String locationName, String tableNumber);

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
        public static void showPATStartErrorDefaults(StartOrderView view, String message, boolean retry, int mask, Object handler) {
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
