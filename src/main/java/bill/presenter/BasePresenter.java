/*
 * Declares what the bill screen reads from its presenter: streams the view subscribes to for the
 * sub-screen, labels, users and flags, plus commands it calls on user actions and lifecycle
 * events. The few concrete methods send checkout closing and lost connectivity back through
 * refreshScreen, and tie dispose to onDestroy so cleanup has one entry point.
 */
package bill.presenter;

import android.os.Bundle;

import app.injection3.BaseController;

import com.dorvono.peppersdk.model.order.OrderUser;
import com.elnono.tenants.tenantname.features.bill.main.BillMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import java.util.List;

/**
 * The bill screen's presenter as the screen and its sub-screens (split by covers, split by item,
 * checkout) use it. BillMainPresenter is the implementation.
 */
public abstract class BasePresenter extends BaseController<BillMainView> {

    /** The sub-screen shown: MAIN, SPLIT_BY_ITEM, CHECKOUT, or UNDEFINED when the screen closes. */
    public abstract BehaviorSubject<BillMode> getScreen();

    /** True while the bill is loading. */
    public abstract Observable<Boolean> getCanSplit();

    public abstract Observable<String> getLocationTitle();

    public abstract Observable<String> getTableNumber();

    /** The check number. */
    public abstract Observable<String> getBillLabel();

    /** The invite pin. */
    public abstract Observable<String> getStatusLabel();

    /** The passphrase. */
    public abstract Observable<String> getTotalLabel();

    public abstract Observable<List<OrderUser>> getOrderUsers();

    public abstract Observable<Boolean> getCanOrderMore();

    /** Completes when the order is closed while the user is still on it. */
    public abstract CompletableSubject getOrderClosedEmitter();

    /** The amount still due on the bill. */
    public abstract double getTotalPrice();

    public abstract boolean isOrderEmpty();

    /** True for the order's primary user. */
    public abstract boolean isSplitEnabled();

    /** Loads the order with this id. */
    public abstract void restoreOrder(String orderId);

    /** Called when the screen is left. */
    public abstract void recordOpenTime();

    /** Called when the screen comes back: refreshes a bill left for too long. */
    public abstract void checkSessionTimeout();

    /** Pull to refresh. */
    public abstract void onScreenResumed();

    /** Returns true when back went to the previous sub-screen. */
    public abstract boolean onBackPressed();

    public abstract void checkSplitOptions();

    /** Calculates the checkout of the whole bill and opens the checkout. */
    public abstract void runCheckout();

    /** Opens the checkout of the split that was just applied. */
    public abstract void showCheckoutScreen();

    /** Back to the bill, or closes the screen once the user has finished with the order. */
    public abstract void refreshScreen();

    public abstract void startMpoFlow();

    public abstract void leaveBill();

    public abstract void tryCloseEmptyBill();

    public abstract void saveState(Bundle outState);

    /** The checkout is closed. */
    public void close() {
        // Closing the checkout leaves the next step to refreshScreen, which chooses between
        // returning to the bill and closing the screen.
        refreshScreen();
    }

    /** A payment could not reach the server. */
    public void onNoInternet() {
        // A payment without connection is handled exactly like closing the checkout, with no error
        // of its own here.
        refreshScreen();
    }

    public final BillMainView getView() {
        // The view comes from BaseController's getCurrent, typed here as BillMainView for callers.
        return getCurrent();
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void dispose() {
        // dispose goes through onDestroy so a subclass can clean up by overriding onDestroy; such
        // an override still has to call super.onDestroy(), since only that reaches
        // BaseController.dispose.
        onDestroy();
    }

    public void onDestroy() {
        super.dispose();
    }
}
