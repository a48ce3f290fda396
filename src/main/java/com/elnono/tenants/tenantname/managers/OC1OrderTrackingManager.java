/*
 * Tracks one stored order by fetching it every 30 seconds while the app process is in the
 * foreground, and turns each result into an event bus event. startTracking must be called first.
 * It attaches a process lifecycle observer that polls on resume and stops on pause, and it
 * subscribes to order-id and invalidate events. A new order id restarts polling for that id and a
 * null id stops it. An errored or otherwise unreported order clears the stored order and posts a
 * null id, which stops polling through this manager's own subscriber.
 */
package com.elnono.tenants.tenantname.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorvono.peppersdk.model.order.Order;

import events.AppEvents;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.Subscribe;
import app.util2.OrderBill;
import org.greenrobot.eventbus.EventBus;

/**
 * Polls the stored current order every 30 seconds while the app is in the foreground
 * and posts events for its state.
 */
public final class OC1OrderTrackingManager {

    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    public final EventBus eventBus;
    public final OrderBill orderUtils;

    /**
     * Null while not polling. It is replaced on each start so that only one poll runs.
     */
    public Disposable pollingDisposable;

    public final LifecycleObserver lifecycleListener = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void onResume() {
            // Mask 1 passes a null id, so the stored order id is used.
            OC1OrderTrackingManager.startPollingDefault(OC1OrderTrackingManager.this, null, 1, null);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public final void onPause() {
            stopPolling();
        }
    };

    public OC1OrderTrackingManager(
            PepperRepository sdkHelper,
            PreferencesStore storageHelper,
            EventBus eventBus,
            OrderBill orderUtils
    ) {
        super();
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.eventBus = eventBus;
        this.orderUtils = orderUtils;
    }

    public final void handleOrder(Order order) {
        // A PENDING or COMPLETED order outside the ready window falls through to the final branch
        // and is reset rather than reported.
        if (Objects.equals(order.getState(), "PENDING") && orderUtils.isWithinReadyWindow(order)) {
            eventBus.post(new AppEvents.PendingOrderEvent(order));
        } else if (Objects.equals(order.getState(), "COMPLETED") && orderUtils.isWithinReadyWindow(order)) {
            eventBus.post(new AppEvents.CompletedOrderEvent(order));
        } else if (Objects.equals(order.getState(), "ERROR")) {
            // The error message is posted first, then tracking is cleared.
            eventBus.post(new AppEvents.OrderErrorEvent(order.getStateDetail().getMessage()));
            resetOrderTracking();
        } else {
            resetOrderTracking();
        }
    }

    public final void resetOrderTracking() {
        storageHelper.clearOrderIdAsync();
        storageHelper.clearOrderLocation();

        // The null id is delivered to this manager's onCurrentOrderChanged, which stops polling.
        eventBus.post(new AppEvents.CurrentOrderIdEvent(null));
    }

    public final void startTracking() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleListener);
        eventBus.register(this);
    }

    /**
     * Starts polling for order details and status from pepper.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void startPolling(String orderId) {
        if (orderId == null) {
            // A null argument falls back to the stored id. If that is also null, polling stops.
            orderId = storageHelper.getOrderId();
        }

        if (orderId == null) {
            stopPolling();
            return;
        }

        Disposable current = pollingDisposable;
        if (current != null) {
            current.dispose();
        }

        // The first fetch happens at once. switchMap drops an unfinished fetch when the next tick
        // arrives, so an older response never replaces a newer one. Fetch errors become empty, so
        // the interval keeps running.
        final String lockedOrderId = orderId;
        // Emits immediately and then every 30 s; a failed fetch is skipped and polling continues.
        pollingDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .map(l -> lockedOrderId)
                .switchMap(d -> sdkHelper.fetchLegacyOrder(d, null)
                        .toObservable()
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOrder, Functions.emptyConsumer());
    }

    public final void stopPolling() {
        Disposable disposable = pollingDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Resetting to null marks that no poll is running.
        pollingDisposable = null;
    }

    @Subscribe
    public final void onCurrentOrderChanged(AppEvents.CurrentOrderIdEvent event) {
        String orderId = event.orderId;

        if (orderId == null) {
            stopPolling();
        } else {
            startPolling(orderId);
        }
    }

    @Subscribe
    public final void onInvalidateRequest(AppEvents.InvalidateOrderRequestEvent event) {
        startPollingDefault(this, null, 1, null);
    }

    /**
     * Bit 0 of i set means str takes its default, null, so startPolling reads the stored id; obj
     * is not used.
     */
    public static void startPollingDefault(OC1OrderTrackingManager orderTrackingManager, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        orderTrackingManager.startPolling(str);
    }
}
