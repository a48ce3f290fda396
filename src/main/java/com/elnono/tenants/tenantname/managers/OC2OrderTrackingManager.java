/*
 * Keeps a stored pre-order and a stored OTT order under review on a 30-second ticker while the app
 * process is in the foreground. On each check it posts CurrentPreOrderEvent and CurrentOttEvent
 * with the order, or with null once the order no longer counts. registerLifecycle must be called
 * first to attach the process lifecycle observer and subscribe to the bus. startTicker reads any
 * missing order from storage on an io thread, then replaces the ticker on the main thread. Events
 * carrying an order restart the ticker, and null events stop it only when storage holds neither
 * order.
 */
package com.elnono.tenants.tenantname.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.order.model.PreorderHelper;
import com.dorvono.peppersdk.model.order.OrderV4;

import app.util.AppExtensionsKt;
import events.AppEvents;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.Subscribe;
import kotlin.TuplesKt;
import org.greenrobot.eventbus.EventBus;

/**
 * Re-checks the stored pre-order and OTT order every 30 seconds while the app is in the
 * foreground and posts their current state.
 */
public final class OC2OrderTrackingManager {

    public final PreferencesStore storageHelper;
    public final EventBus eventBus;
    public final TenantSettingsManager configDataManager;

    /**
     * Holds the one-off storage reads. It is cleared, not disposed, on destroy, so it still
     * accepts new work afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The running 30 s ticker, or null when none is running.
     */
    public Disposable ticker;

    public final LifecycleObserver lifecycleListener = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void onResume() {
            // Mask 3 nulls both arguments, so both orders are read from storage.
            startTickerDefault(OC2OrderTrackingManager.this, null, null, 3, null);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public final void onPause() {
            stopTicker();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy() {
            disposables.clear();
        }
    };

    public OC2OrderTrackingManager(PreferencesStore storageHelper, EventBus eventBus, TenantSettingsManager configDataManager) {
        this.storageHelper = storageHelper;
        this.eventBus = eventBus;
        this.configDataManager = configDataManager;
    }

    /**
     * A non-pending order clears the stored OTT and posts null. A null order posts null without
     * touching storage. A pending order is posted again.
     */
    public final void calcOTTTicInfo(OrderV4 order) {
        if (order != null && !PreorderHelper.INSTANCE.isOrderPending(order, configDataManager)) {
            storageHelper.clearCurrentOtt();
            // This null event reaches onCurrentOTTChanged, which stops the ticker if storage then
            // holds neither order.
            eventBus.post(new AppEvents.CurrentOttEvent(null));
        } else {
            eventBus.post(new AppEvents.CurrentOttEvent(order));
        }
    }

    /**
     * Unlike calcOTTTicInfo, a null order here also clears the stored pre-order.
     */
    public final void calcPreOrderTicInfo(OrderV4 order) {
        if (order != null && PreorderHelper.INSTANCE.isOrderPending(order, configDataManager)) {
            eventBus.post(new AppEvents.CurrentPreOrderEvent(order));
        } else {
            storageHelper.clearCurrentPreOrder();
            eventBus.post(new AppEvents.CurrentPreOrderEvent(null));
        }
    }

    /**
     * Registers for process lifecycle events and event bus events.
     */
    public final void registerLifecycle() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleListener);
        eventBus.register(this);
    }

    public final void stopTickerIfIdle() {
        // The ticker keeps running while either order is still stored.
        if (!storageHelper.hasOtt() && !storageHelper.hasPreOrder()) {
            stopTicker();
        }
    }

    @Subscribe
    public final void onCurrentOTTChanged(AppEvents.CurrentOttEvent event) {
        OrderV4 ott = event.ott;

        if (ott != null) {
            // Mask 1 nulls the pre-order argument, so it is read from storage and the given OTT is
            // kept.
            startTickerDefault(this, null, ott, 1, null);
        } else {
            stopTickerIfIdle();
        }
    }

    @Subscribe
    public final void onCurrentOrderChanged(AppEvents.CurrentPreOrderEvent event) {
        OrderV4 order = event.order;

        if (order != null) {
            // Mask 2 nulls the OTT argument, so it is read from storage and the given pre-order is
            // kept.
            startTickerDefault(this, order, null, 2, null);
        } else {
            stopTickerIfIdle();
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Subscribe
    public final void onInvalidateRequest(AppEvents.InvalidatePreOrderRequestEvent event) {
        // just recalculate the current time status
        CompositeDisposable disposable = this.disposables;
        // The stored pre-order is read on an io thread and evaluated on the main thread.
        Disposable b = Single.fromCallable(() -> AppExtensionsKt.optionalOf(storageHelper.getCurrentPreOrder()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> calcPreOrderTicInfo((OrderV4) order.get()));
        DisposableKt.plusAssign(disposable, b);
    }

    /**
     * Null arguments are filled from storage off the main thread; any running ticker is replaced
     * so that it tracks the current orders.
     */
    @SuppressWarnings("squid:S2095")
    public final void startTicker(OrderV4 preOrder, OrderV4 ott) {
        CompositeDisposable disposable = this.disposables;
        Disposable b = Single.fromCallable(() -> {
            // A null argument is filled from storage; a non-null argument is used as passed.
            OrderV4 preOrderOC2 = preOrder == null ? storageHelper.getCurrentPreOrder() : preOrder;
            OrderV4 order = ott == null ? storageHelper.getCurrentOtt() : ott;

            return TuplesKt.to(preOrderOC2, order);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    OrderV4 currentPreOrder = (OrderV4) o.getFirst();
                    OrderV4 currentOTT = (OrderV4) o.getSecond();

                    // With neither order present, any running ticker is stopped and none is
                    // started.
                    if (currentPreOrder == null && currentOTT == null) {
                        // no active order, force stop ticker
                        stopTicker();
                    } else {
                        Disposable d = ticker;
                        if (d != null) {
                            d.dispose();
                        }

                        // The pair is captured once, so each tick re-checks these same objects
                        // rather than rereading storage. The first tick comes 30 s after start,
                        // not immediately.
                        ticker = Observable.interval(30, java.util.concurrent.TimeUnit.SECONDS)
                                .map(t -> {
                                    return TuplesKt.to(currentPreOrder, currentOTT);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o2 -> {
                                    OrderV4 preOrder2 = (OrderV4) o2.getFirst();
                                    OrderV4 ott2 = (OrderV4) o2.getSecond();

                                    // A null member is skipped, so it posts no event on a tick.
                                    if (preOrder2 != null) {
                                        calcPreOrderTicInfo(preOrder2);
                                    }
                                    if (ott2 != null) {
                                        calcOTTTicInfo(ott2);
                                    }
                                }, Functions.emptyConsumer());
                    }
                });

        // Only the storage read is tracked here. The ticker is held in ticker and ended by
        // stopTicker.
        DisposableKt.plusAssign(disposable, b);
    }

    public final void stopTicker() {
        Disposable d = ticker;
        if (d != null) {
            d.dispose();
        }
        ticker = null;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Subscribe
    public final void onInvalidateRequest(AppEvents.InvalidateOttRequestEvent event) {
        CompositeDisposable disposable = this.disposables;
        // The stored OTT is read on an io thread and evaluated on the main thread.
        Disposable b = Single.fromCallable(() -> AppExtensionsKt.optionalOf(storageHelper.getCurrentOtt()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> calcOTTTicInfo((OrderV4) order.get()));
        DisposableKt.plusAssign(disposable, b);
    }

    /**
     * Bit 0 of i nulls orderV4, the pre-order, and bit 1 nulls orderV42, the OTT. For example, i =
     * 3 nulls both. obj is not used.
     */
    public static void startTickerDefault(OC2OrderTrackingManager orderTrackingManager, OrderV4 orderV4, OrderV4 orderV42, int i, Object obj) {
        if ((i & 1) != 0) {
            orderV4 = null;
        }
        if ((i & 2) != 0) {
            orderV42 = null;
        }
        orderTrackingManager.startTicker(orderV4, orderV42);
    }
}
