/*
 * Schedules and delivers a one-day reminder to signed-in users whose profile has no date of birth.
 * schedule sets an alarm whose broadcast comes back to this receiver. onReceive then shows a
 * notification that opens BootActivity on the user-details screen, posts a BirthdateReminderEvent
 * while AppResetter reports a reset, or, for a signed-out user, calls
 * saveBirthdateDialogAsync(true). The injected fields are filled only by the super.onReceive call,
 * so the static schedule takes its PreferencesStore as an argument.
 */
package com.elnono.tenants.tenantname.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.android.DaggerBroadcastReceiver;

import events.AppEvents;

import javax.inject.Inject;

import app.activity.feed.PreferencesStore;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppResetter;

public final class BirthdateNotificationPublisher extends DaggerBroadcastReceiver {
    /**
     * Serves as the request code of both PendingIntents and as the notification id, so a new
     * reminder replaces the one already shown instead of stacking.
     */
    public static final int NOTIFICATION_ID = 2001;

    /**
     * This field and the three below are filled by the injection in super.onReceive and are null
     * before it runs.
     */
    @Inject
    public EventBus eventBus;

    @Inject
    public PreferencesStore storageHelper;

    @Inject
    public NotificationHelper notificationsManager;

    @Inject
    public TenantSettingsManager configDataManager;

    /**
     * Reminds a user who has not given a date of birth a day from now; each call moves the one
     * pending reminder.
     */
    public static void schedule(Context context, PreferencesStore storageHelper) {
        // A null user is treated like a signed-out one, and nothing is scheduled.
        if (!storageHelper.isLoggedIn() || storageHelper.getUser() == null || storageHelper.getUser().hasBirthdate()) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent reminder = PendingIntent.getBroadcast(context, NOTIFICATION_ID,
                new Intent(context, BirthdateNotificationPublisher.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP counts in wall-clock time and wakes the device; INTERVAL_DAY is 24 hours in
        // milliseconds, so the alarm fires one day after this call.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, reminder);
    }

    /**
     * The reminder opens the app on the user details, where the date of birth is entered.
     */
    public final void showNotification(Context context, Intent intent) {
        Intent launchIntent = new Intent(context, BootActivity.class);
        // NEW_TASK lets the activity start from outside an activity; CLEAR_TOP removes any
        // activities above an existing BootActivity instead of stacking another.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("fragmentTag", "fragUserDetails");
        PendingIntent notificationIntent =
                PendingIntent.getActivity(context, NOTIFICATION_ID, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationsManager.showNotification(
                NOTIFICATION_ID,
                configDataManager.getAppDisplayName(),
                context.getString(R.string.notification_birthdate_reminder_body),
                notificationIntent,
                true,
                NotificationHelper.NotificationChannelType.REMINDER
        );
    }

    public final EventBus getEventBus() {
        return eventBus;
    }

    public final PreferencesStore getStorageHelper() {
        return storageHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because it performs the Dagger injection that the getters below rely on.
        super.onReceive(context, intent);
        // Only signed-in users get the notification or the event; otherwise the flag is saved and
        // nothing is shown.
        if (getStorageHelper().isLoggedIn()) {
            // While a reset is in progress, the reminder goes onto the EventBus instead of the
            // notification tray.
            if (AppResetter.INSTANCE.isResetting())
                getEventBus().post(new AppEvents.BirthdateReminderEvent());
            else
                showNotification(context, intent);
        } else
            getStorageHelper().saveBirthdateDialogAsync(true);
    }
}
