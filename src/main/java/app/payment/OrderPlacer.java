/*
 * Places orders and fetches their status through PepperRepository, reporting results to listener
 * interfaces supplied by the caller. placeOrder shows a loading indicator and passes its result,
 * together with the basket, redemptions, charged amount and basket id, to requestBasketToken. On
 * success it stores the order id and location in PreferencesStore, then calls onSuccess.
 * fetchOrder maps the fetched order's state string to one of three listener callbacks. Both
 * methods subscribe and return at once, so results arrive only through the callbacks.
 */
package app.payment;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.Order;
import com.dorvono.peppersdk.model.order.Redemption;

import java.util.List;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.checkout.ui.DetailDialog;


/**
 * Business logic component responsible for order placement and basic order service queries.
 */
public class OrderPlacer {

    private final PepperRepository apiService;
    private final PreferencesStore orderService;
    private final ProgressDialogHelper basketStore;

    public OrderPlacer(PepperRepository apiService, PreferencesStore orderService, ProgressDialogHelper basketStore) {
        this.apiService = apiService;
        this.orderService = orderService;
        this.basketStore = basketStore;
    }

    public interface OrderListener {
        void onError(String message);
        void onPending(Order order);
        void onCompleted(Order order);
    }

    public interface PlaceOrderListener {
        void onError(String message);
        void onSuccess(String orderId);
    }

    /**
     * Matches exact uppercase state strings. Any other state calls no listener method, and a null
     * state throws from the String switch.
     */
    static void dispatchOrderState(OrderListener listener, Order order) {
        switch (order.getState()) {
            case "COMPLETED":
                listener.onCompleted(order);
                break;
            case "ERROR":
                listener.onError(order.getStateDetail().getMessage());
                break;
            case "PENDING":
                listener.onPending(order);
                break;
        }
    }

    private void handlePlacedOrder(Location orderLocation, PlaceOrderListener listener, String orderId) {
        // The order id and location are stored before the listener is notified.
        orderService.saveOrderIdAsync(orderId);
        orderService.saveOrderLocation(orderLocation);

        listener.onSuccess(orderId);
    }

    static void handlePlaceOrderError(PlaceOrderListener listener, Throwable throwable) {
        listener.onError(throwable.getMessage());
    }

    public void fetchOrder(String orderId, OrderListener listener, DetailDialog DetailDialog) {
        // Fetch errors are passed to the listener's onError.
        apiService.fetchLegacyOrder(orderId, DetailDialog)
                .subscribe(order -> dispatchOrderState(listener, order), throwable -> listener.onError(throwable.getMessage()));
    }

    /**
     * showLoading runs while the call's arguments are evaluated, before requestBasketToken is
     * invoked, and its result becomes the request's last argument.
     */
    public void placeOrder(List<BasketItem> basketItems, List<Redemption> redemptions, double totalChargedAmount,
                           String basketId, final Location orderLocation, final PlaceOrderListener listener) {

        // Start the API request to place the order
        apiService.requestBasketToken(orderLocation, basketItems, redemptions, totalChargedAmount, basketId, basketStore
                .showLoading(R.string.progress_place_order))
                .subscribe(orderId -> handlePlacedOrder(orderLocation, listener, orderId), throwable -> handlePlaceOrderError(listener, throwable)
                );

    }

}
