/*
 * Performs automatic check-ins and check-outs at locations and notifies the user when a check-in
 * succeeds. checkInAtLocationId fetches a location by id and, if check-in is enabled there, hands
 * it to checkInAuto with the GEO trigger. checkInAuto checks in through the repository, posts a
 * RefreshData event and builds the notification. checkOutIfAutoCheckIn ends the stored check-in
 * only when it was automatic and came from the same trigger. The network calls are subscribed
 * without keeping the subscription, so results reach the rest of the app only through the event
 * bus and the notification.
 */
package com.elnono.tenants.tenantname.managers;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.users.User;

import app.localization.LocalizedContextWrapper;
import app.util2.Logger;

import events.AppEvents;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import java.util.Collection;
import java.util.Objects;

import app.strings.StringPlaceholderData;
import org.greenrobot.eventbus.EventBus;

public final class AutoCheckInManager {
    public final Context context;
    public final PreferencesStore storageHelper;
    public final PepperRepository sdkHelper;
    public final EventBus eventBus;
    public final TenantSettingsManager configDataManager;
    public final NotificationHelper notificationsManager;

    public AutoCheckInManager(
            Context context,
            PreferencesStore storageHelper,
            PepperRepository sdkHelper,
            EventBus eventBus,
            TenantSettingsManager configDataManager,
            NotificationHelper notificationsManager) {
        this.context = context;
        this.storageHelper = storageHelper;
        this.sdkHelper = sdkHelper;
        this.eventBus = eventBus;
        this.configDataManager = configDataManager;
        this.notificationsManager = notificationsManager;
    }

    /**
     * Sources of an automatic check-in. asString is sent as the check-in's trigger and is later
     * compared with the stored check-in's trigger in checkOutIfAutoCheckIn.
     */
    public enum CheckInTrigger {
        TRIGGER_BEACON("BEACON"),
        TRIGGER_GEO("GEO");
        public final String asString;
        private CheckInTrigger(String asString) { this.asString = asString; }
        public final String getAsString() { return this.asString; }
        /**
         * Builds a new array on each call, listing both constants in declaration order.
         */
        public static final CheckInTrigger[] allTriggers() { return new CheckInTrigger[]{TRIGGER_BEACON, TRIGGER_GEO}; }
    }

    @SuppressLint("CheckResult")
    public final void checkInAtLocationId(String locationId) {
        // Does nothing unless a user is logged in and that user has a non-null, non-empty
        // collection of favourite locations.
        if (!storageHelper.isLoggedIn()) return;
        User user = storageHelper.getUser();
        Collection<?> favouriteLocations = user == null ? null : user.getFavouriteLocations();
        boolean isFavLocation = favouriteLocations != null && !favouriteLocations.isEmpty();
        if (!isFavLocation) return;

        // The location is fetched first so that its check-in flag can be read. Fetch errors are
        // only printed, and a successful check-in from here is always tagged with the GEO trigger.
        sdkHelper.fetchLocation(locationId, null)
                .subscribe(
                        it -> {
                            if (it.isCheckInEnabled()) checkInAuto(it, CheckInTrigger.TRIGGER_GEO);
                        },
                        Throwable::printStackTrace);
    }

    /**
     * Both the type and the trigger must match. For example, a stored check-in of type AUTO with
     * trigger "GEO", checked with TRIGGER_BEACON, gives false and is left open, and a check-in
     * that is not of the AUTO type is never ended here.
     */
    public final void checkOutIfAutoCheckIn(CheckInTrigger trigger) {
        Checkin checkIn = storageHelper.getCurrentCheckin();
        boolean hasAutoCheckIn = checkIn != null
                && Objects.equals(checkIn.getType(), Checkin.CHECKIN_TYPE_AUTO)
                && Objects.equals(checkIn.getTrigger(), trigger.getAsString());

        if (hasAutoCheckIn) checkOut(checkIn);
    }

    @SuppressLint("CheckResult")
    public final void checkInAuto(Location location, CheckInTrigger trigger) {
        // Checks in with the location's id, the AUTO type and the trigger's string, which
        // checkOutIfAutoCheckIn later matches against.
        sdkHelper.checkIn(
                location.get_id(),
                Checkin.CHECKIN_TYPE_AUTO,
                trigger.getAsString(),
                null
        )
                .subscribe(
                        it -> {
                            // Listeners are told to reload before the user is shown the
                            // notification. Failures are only logged, and neither step runs.
                            eventBus.post(new AppEvents.RefreshData());
                            showCheckInNotification(location);
                        },
                        it -> Logger.logErrorWithDefaults("AutoCheckIn", null, it, 2, null)
                );
    }

    @SuppressLint("CheckResult")
    public final void checkOut(Checkin checkIn) {
        // On success only a RefreshData event follows, with no notification. Errors are logged
        // under the same tag as check-in failures.
        sdkHelper.endCheckin(checkIn, null)
                .subscribe(
                        () -> eventBus.post(new AppEvents.RefreshData()),
                        it -> Logger.logErrorWithDefaults("AutoCheckIn", null, it, 2, null)
                );
    }

    /**
     * Pre-order locations get the pre-order text and a tap target that opens their pre-order;
     * other locations get the plain text and open the app normally.
     */
    public final void showCheckInNotification(Location location) {
        // The localized resources fill the {{location}} placeholder; the bare context's would not.
        String dialogText = new LocalizedContextWrapper(context).getString(
                location.isPreOrderEnabled()
                        ? R.string.checkin_notification_preorder
                        : R.string.checkin_notification_plain,
                StringPlaceholderData.Companion.location(location.getTitle())
        );

        Intent ptIntent = new Intent(context, BootActivity.class);
        // Pre-order locations open the app (the boot screen hands its extras on to the main
        // screen) on the pre-order of the location.
        if (location.isPreOrderEnabled()) {
            ptIntent.putExtra("fragmentTag", "fragPreOrder");
            ptIntent.putExtra("location", location);
        }
        // NEW_TASK is needed because the activity is started from a context that need not be an
        // activity. CLEAR_TOP removes any activities above an existing BootActivity.
        ptIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ptIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get just FLAG_ONE_SHOT, which
        // lets the notification's intent fire a single time.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(context, 0, ptIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, 0, ptIntent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        notificationsManager.showNotification(
                5464,
                configDataManager.getAppDisplayName(),
                dialogText,
                pi,
                true,
                NotificationHelper.NotificationChannelType.DEFAULT
        );
    }
}
