/*
 * Ends a logged-in session by clearing the API token, notifications, geofences and favourite
 * locations, the local avatar and the logged-in flag, and then optionally resets the app. logout()
 * and the EventBus AuthError handler both go through clearSession(true).
 */
package app.payment;

import android.content.Context;

import app.activity.feed.PreferencesStore;
import app.util2.AppResetter;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.NotificationHelper;

import client.ApiClient;

import events.AppEvents;

import org.greenrobot.eventbus.Subscribe;

public class SessionManager {

    public final AvatarManager avatarManager;
    public final NotificationHelper sessionCleaner;
    public final GeofenceManager geofenceManager;
    public final PreferencesStore storageHelper;
    public final Context context;

    public SessionManager(GeofenceManager geofenceManager, AvatarManager avatarManager,
                          PreferencesStore storageHelper, Context context,
                          NotificationHelper sessionCleaner) {
        this.geofenceManager = geofenceManager;
        this.avatarManager = avatarManager;
        this.storageHelper = storageHelper;
        this.context = context;
        this.sessionCleaner = sessionCleaner;
    }

    public void logout() {
        clearSession(true);
    }

    public void clearSession(boolean reset) {
        // When no one is logged in there is nothing to clear, so repeated calls do no work.
        if (!storageHelper.isLoggedIn()) {
            return;
        }
        ApiClient.setAccessToken(null);
        sessionCleaner.cancelAll();
        geofenceManager.clearGeofences();
        avatarManager.deleteAvatarFromLocalStorage();
        // The flag is written asynchronously, after the other cleanup steps.
        storageHelper.saveLoggedInAsync(false);
        if (reset) {
            AppResetter.reset(context);
        }
    }

    @Subscribe
    public void onAuthError(AppEvents.AuthError event) {
        logout();
    }
}
