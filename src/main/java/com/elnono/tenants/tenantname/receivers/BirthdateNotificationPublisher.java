package com.elnono.tenants.tenantname.receivers;

import android.content.Context;
import android.content.Intent;

import dagger.android.DaggerBroadcastReceiver;

import hc.AppEvents;

import javax.inject.Inject;

import app.activity.feed.PreferencesStore;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppResetter;

public final class BirthdateNotificationPublisher extends DaggerBroadcastReceiver {
    @Inject
    public EventBus eventBus;

    @Inject
    public PreferencesStore storageHelper;

    public final EventBus getEventBus() {
        return eventBus;
    }

    public final PreferencesStore getStorageHelper() {
        return storageHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only a logged-in user gets the reminder; otherwise a flag is saved so the birthdate
        // dialog can be offered later.
        if (getStorageHelper().isLoggedIn()) {
            // While the app is resetting, the reminder goes out as an event on the bus instead of
            // as a system notification.
            if (AppResetter.INSTANCE.isResetting())
                getEventBus().post(new AppEvents.BirthdateReminderEvent());
            else
                showNotification(context, intent);
        } else
            getStorageHelper().saveBirthdateDialogAsync(true);
    }
}
