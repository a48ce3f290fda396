/*
 * Drives the active order screen by polling the order whose id PreferencesStore holds. fetchOrder
 * asks OrderPlacer for that order and sends a completed result to checkUpdatedOrder and a pending
 * one to checkConfirmation. Each of these either closes the screen or shows a status and schedules
 * the next pass on the shared Handler. Every scheduling step first clears that handler, so at most
 * one posted callback waits at a time, and the polling flag that onInitialize sets and stopPolling
 * clears gates all new posts. Location results from PepperRepository reach the view through
 * whenReady.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.Order;

import java.util.Date;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.util2.OrderBill;

import app.payment.OrderPlacer;
import app.payment.ProgressDialogHelper;

public class ActiveOrderPresenter extends OrderPresenter {
    public final PepperRepository locationRepository;
    public final PreferencesStore orderManager;
    public final ProgressDialogHelper progressProvider;
    /**
     * new Handler() binds to the Looper of the thread that builds the presenter, so that thread
     * needs a Looper and every tick runs on it.
     */
    public final Handler handler = new Handler();
    public final Resources resources;
    public final OrderPlacer orderApi;
    public final OrderBill orderUtils;
    /**
     * Set from each fetched order, and loadLocation sends it to the repository.
     */
    public String locationId = "";
    /**
     * Starts true; after stopPolling clears it, only onInitialize sets it back.
     */
    private boolean polling = true;

    public ActiveOrderPresenter(PreferencesStore orderManager, PepperRepository locationRepository,
                                ProgressDialogHelper progressProvider,
                                Resources resources, OrderPlacer orderApi, OrderBill orderUtils) {
        this.orderManager = orderManager;
        this.locationRepository = locationRepository;
        this.progressProvider = progressProvider;
        this.resources = resources;
        this.orderApi = orderApi;
        this.orderUtils = orderUtils;
    }

    /**
     * Each call shows a loading indicator, and cancelling that indicator sends the view back
     * instead of waiting for the result.
     */
    public final void fetchOrder(final String activeOrderId) {
        orderApi.fetchOrder(activeOrderId, new OrderPlacer.OrderListener() {
                @Override
                public void onCompleted(Order order) {
                    checkUpdatedOrder(order);
                    getCurrent().showOrder(order);

                    locationId = order.getLocationId();
                }
                @Override
                public void onPending(Order order) {
                    checkConfirmation(order);
                    getCurrent().showOrder(order);

                    locationId = order.getLocationId();
                }
                @Override
                public void onError(String error) {
                    // On a failed fetch the stored order location and id are cleared before the
                    // screen closes.
                    orderManager.clearOrderLocation();
                    orderManager.clearOrderIdAsync();
                    getCurrent().closeScreen();
                }
            },
                progressProvider.showLoading(R.string.        progress_fetching_order_details,
                        dialog -> onProgressCancelled(dialog)));
    }

    private void onProgressCancelled(DialogInterface dialog) {
        getCurrent().goBack();
    }

    public final String formatStatus(Order order) {
        return orderUtils.statusText(order);
    }

    /**
     * True while OrderBill reports the order inside its ready window; both check methods keep the
     * screen open only in that case.
     */
    public final boolean isNotConfirmed(Order order) {
        return orderUtils.isWithinReadyWindow(order);
    }

    /**
     * Handles a pending order. Outside the window the queued work is dropped and the screen
     * closes. Inside it the fixed not-confirmed message is shown and the whole order is fetched
     * again after 3 seconds.
     */
    public final void checkConfirmation(final Order order) {
        final boolean notConfirmed = isNotConfirmed(order);

        if (!notConfirmed) {
            handler.removeCallbacksAndMessages(null);

            getCurrent().closeScreen();
            return;
        }
        else {
            getCurrent().showStatus(resources.getString(R.string.order_not_confirmed));
        }

        // A fetch is scheduled 3 seconds on while polling, and removing first leaves only
        // one pending.
        handler.removeCallbacksAndMessages(null);
        if (polling) {
            handler.postDelayed(() -> onRefreshTick(order), 3000);
        }
    }

    /**
     * Fetches by id, so the next pass sees the server's current state, unlike onUpdateTick.
     */
    private void onRefreshTick(Order order) {
        fetchOrder(order.get_id());
    }

    /**
     * Handles a completed order with the same window test as checkConfirmation, but the status
     * text is worked out from the order and the next pass is timed to the minute instead of a
     * fixed delay.
     */
    public final void checkUpdatedOrder(final Order order) {
        final boolean notConfirmed = isNotConfirmed(order);
        if (!notConfirmed) {
            handler.removeCallbacksAndMessages(null);
            getCurrent().closeScreen();
            return;
        }
        else {
            getCurrent().showStatus( formatStatus(order));
        }

        // Example: updated at 10:00:00 and now 10:02:25 gives 145000 ms since the update, and
        // 145000 % 60000 = 25000, so the wait is 35000 ms and the check lands at 10:03:00. A time
        // exactly on a boundary waits a full 60000 ms, and an updated time in the future makes the
        // remainder negative, which gives a wait between 60000 and 120000 ms. getUpdated must not
        // be null.
        long orderUpdatedMillis = order.getUpdated().getTime();
        long millisSinceOrderUpdate = new Date().getTime() - orderUpdatedMillis;
        long millisToNextUpdate = 60 * 1000 - (millisSinceOrderUpdate % (60 * 1000));

        // Re-check on the next full minute counted from the order's last update
        handler.removeCallbacksAndMessages(null);
        // Only while polling, so nothing is rescheduled after stopPolling.
        if (polling) {
            handler.postDelayed(() -> onUpdateTick(order), millisToNextUpdate);
        }
    }

    /**
     * Checks the same Order object again without fetching, so only the passing time changes the
     * status text.
     */
    private void onUpdateTick(Order order) {
        checkUpdatedOrder(order);
    }

    @Override
    public void onInitialize() {
        String activeOrderId = orderManager.getOrderId();

        // Setting the flag again before fetching lets a resume after stopPolling start the cycle
        // over.
        polling = true;
        fetchOrder(activeOrderId);
    }

    @Override
    public void loadLocation() {
        // The subscription is registered with the controller through addDisposable, and both the
        // result and any error reach the view only through whenReady.
        addDisposable(
                locationRepository.fetchLocation(locationId,
                            progressProvider.showLoadingDefault(R.string.progress_fetching_location_details))
                    .subscribe(
                        this::onLocationLoaded,
                        this::onLocationError
                    ));
    }

    @Override
    public void openLocation() {
        // Uses the fragment's argument location, not the locationId taken from the fetched order.
        getCurrent().showOnMap(getCurrent().getLocation());
    }

    private void onLocationLoaded(final Location location) {
        whenReady(view -> openMapsFor(location, view));
    }

    private void onLocationError(final Throwable throwable) {
        whenReady(view -> reportError(throwable, view));
    }

    /**
     * Static, so the lambdas passed to whenReady receive the view as a parameter instead of
     * capturing it.
     */
    public static void openMapsFor(Location location, OrderView view) {
        view.openMaps(location);
    }

    public static void reportError(Throwable throwable, OrderView view) {
        view.showError(throwable.getMessage());
    }

    @Override
    public void stopPolling() {
        // A fetch still in flight may complete afterwards, and with the flag false its check
        // method posts nothing new.
        polling = false;
        handler.removeCallbacksAndMessages(null);
    }
}
