/*
 * Tracks the user's open tab (an order) and keeps a reminder notification and a running total in
 * step with it. Both UserTabChanged events and subscribeToCurrentTab, which reads the stored tab
 * off the main thread, feed onCurrentTabChanged. While the current user is active on the tab, that
 * method shows the reminder and recomputes the total; otherwise it cancels the reminder.
 * InvalidateCurrentTab events make the repository observe the current order again. reminderShown
 * keeps the reminder to one showing until it is cancelled, and lastTotal lets TabTotalChanged fire
 * only when the total changes.
 */
package com.elnono.tenants.tenantname.managers;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.bill.main.BillMainActivity;
import com.dorvono.peppersdk.model.order.OrderV4;

import app.util2.OrderBill;

import events.AppEvents;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import app.strings.StringPlaceholderData;

import app.payment.LocalizedResources;

import app.util.AppExtensionsKt;

import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles existing/active user Tab functionality, showing a notification
 * if user is suddenly added to a Tab.
 */
public final class TabTrackingManager {
    private static final int NOTIFICATION_ID_TAB_INVITE_REMINDER = 1004;

    public final Context appContext;
    public final LocalizedResources resourceManager;
    public final PreferencesStore storageHelper;
    public final NotificationHelper notificationsManager;
    public final EventBus eventBus;
    public final OrderBill orderUtils;
    public final TenantSettingsManager configDataManager;
    public final PepperRepository sdkHelper;
    /**
     * True while the reminder is considered shown; showTabReminder sets it and cancelReminder
     * clears it.
     */
    public final AtomicBoolean reminderShown = new AtomicBoolean(false);
    /**
     * Holds this manager's pending subscriptions and is cleared when the process lifecycle is
     * destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LifecycleObserver lifecycleListener;
    /**
     * Total from the previous updateTabTotal call. It starts at 0.0, so a first tab totalling 0.0
     * posts no event.
     */
    public double lastTotal;

    static {
        new Companion();
    }

    public TabTrackingManager(Context context, LocalizedResources resourceManager,
                              PreferencesStore storageHelper,
                              NotificationHelper notificationsManager,
                              EventBus globalEventBus,
                              OrderBill orderUtils,
                              TenantSettingsManager configDataManager,
                              PepperRepository sdkHelper) {
        this.appContext = context;
        this.resourceManager = resourceManager;
        this.storageHelper = storageHelper;
        this.notificationsManager = notificationsManager;
        this.eventBus = globalEventBus;
        this.orderUtils = orderUtils;
        this.configDataManager = configDataManager;
        this.sdkHelper = sdkHelper;

        // Listen to global lifecycle to handle registering on EventBus
        this.lifecycleListener = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void onStart() {
                eventBus.register(TabTrackingManager.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onStop() {
                eventBus.unregister(TabTrackingManager.this);
                disposables.clear();
            }
        };

        // A newly added observer is brought up to the lifecycle's current state, so an instance
        // built after the process was created still receives ON_CREATE and registers on the bus
        // right away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleListener);
    }

    /**
     * Synchronized so that comparing and storing lastTotal happen as one step. Example: with
     * lastTotal 0.0 and a new total of 12.5, TabTotalChanged(12.5) is posted and 12.5 is stored; a
     * repeat call for the same order posts nothing.
     */
    public final synchronized void updateTabTotal(OrderV4 order) {
        double newTotal = OrderBill.Companion.sumTotals(
                OrderBill.buildBillItemsWithDefaults(orderUtils, order, false, 2, null)
        );
        if (!(newTotal == lastTotal)) {
            eventBus.post(new AppEvents.TabTotalChanged(newTotal));
        }
        lastTotal = newTotal;
    }

    /**
     * Clearing the flag lets the next active tab show the reminder again.
     */
    public final void cancelReminder() {
        reminderShown.set(false);
        notificationsManager.cancel(NOTIFICATION_ID_TAB_INVITE_REMINDER);
    }

    /**
     * Subscribe to the stored current user Tab.
     */
    public final void subscribeToCurrentTab() {
        // The stored tab is wrapped with optionalOf because an RxJava 2 Single cannot emit null.
        // It is read on the io scheduler and delivered on the main thread.
        DisposableKt.plusAssign(
                disposables,
                Single.fromCallable(
                        () -> AppExtensionsKt.optionalOf(storageHelper.getCurrentTab())
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(order -> onCurrentTabChanged(order.get()))
        );
    }

    public final void onCurrentTabChanged(OrderV4 order) {
        // A null tab, or a tab on which the current user is not active, cancels the reminder.
        if (order != null && orderUtils.isCurrentUserActive(order)) {
            if (orderUtils.isCurrentUserActive(order)) {
                showTabReminder(order);
                updateTabTotal(order);
            }
        } else cancelReminder();
    }

    @SuppressLint("StringFormatInvalid")
    public final void showTabReminder(OrderV4 tab) {
        // Only the first call after a reset gets past this check; concurrent callers cannot both
        // show the reminder.
        if (!reminderShown.compareAndSet(false, true)) return;
        String title = resourceManager.getString(
                R.string.notification_tab_reminder_title,
                StringPlaceholderData.Companion.withApplicationName(configDataManager.getAppDisplayName())
        );
        Intent intent = BillMainActivity.Companion.createIntent(
                appContext,
                tab.getId()
        );
        // The request code equals the notification id, and FLAG_UPDATE_CURRENT replaces the extras
        // of a matching pending intent, so tapping opens the tab passed in most recently.
        PendingIntent pending = PendingIntent.getActivity(
                appContext,
                NOTIFICATION_ID_TAB_INVITE_REMINDER,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        notificationsManager.showNotification(
                NOTIFICATION_ID_TAB_INVITE_REMINDER,
                title,
                resourceManager.getString(R.string.notification_tab_reminder_body),
                pending,
                false,
                NotificationHelper.NotificationChannelType.REMINDER
        );
    }

    @SuppressWarnings("unused")
    @Subscribe
    public final void onInvalidateCurrentTabEvent(AppEvents.InvalidateCurrentTab event) {
        // Ignored while logged out. The repository call is subscribed only for its side effects,
        // and its disposable is kept so that it is cleared on destroy.
        if (!storageHelper.isLoggedIn()) return;
        DisposableKt.plusAssign(
                disposables,
                AppExtensionsKt.subscribeIgnoringSingle(sdkHelper.observeCurrentOrder(null))
        );
    }

    @SuppressWarnings("unused")
    @Subscribe
    public final void onUserTabChangedEvent(AppEvents.UserTabChanged event) {
        // The event's order may be null, and onCurrentTabChanged treats that as having no tab.
        onCurrentTabChanged(event.order);
    }

    public static final class Companion {
        public Companion() {}
    }
}
