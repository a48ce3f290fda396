package app.payment;

import android.content.Context;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.NotificationHelper;

import mk.a_2;

import zj.c_2;

/**
 * Builds a SessionManager from geofence, avatar, store, context and notification providers.
 */
public final class SessionManagerFactory implements c_2<SessionManager> {
    public final a_2<AvatarManager> avatarManagerProvider;
    public final a_2<Context> contextProvider;
    public final a_2<GeofenceManager> geofenceManagerProvider;
    public final a_2<NotificationHelper> sessionCleanerProvider;
    public final a_2<PreferencesStore> storageHelperProvider;

    /**
     * This parameter order is the one the SessionManager constructor uses.
     */
    public SessionManagerFactory(a_2<GeofenceManager> geofenceManagerProvider, a_2<AvatarManager> avatarManagerProvider, a_2<PreferencesStore> storageHelperProvider, a_2<Context> contextProvider, a_2<NotificationHelper> sessionCleanerProvider) {
        this.geofenceManagerProvider = geofenceManagerProvider;
        this.avatarManagerProvider = avatarManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.contextProvider = contextProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
    }

    @Override
    public SessionManager get() {
        // Each call asks every provider again, so a new GeofenceManager may come with each session
        // manager.
        return newInstance(this.geofenceManagerProvider.get(), this.avatarManagerProvider.get(), this.storageHelperProvider.get(), this.contextProvider.get(), this.sessionCleanerProvider.get());
    }

    public static SessionManagerFactory create(a_2<GeofenceManager> geofenceManagerProvider, a_2<AvatarManager> avatarManagerProvider, a_2<PreferencesStore> storageHelperProvider, a_2<Context> contextProvider, a_2<NotificationHelper> sessionCleanerProvider) {
        return new SessionManagerFactory(geofenceManagerProvider, avatarManagerProvider, storageHelperProvider, contextProvider, sessionCleanerProvider);
    }

    /**
     * Arguments are passed straight through to the constructor.
     */
    public static SessionManager newInstance(GeofenceManager geofenceManager, AvatarManager avatarManager, PreferencesStore storageHelper, Context context, NotificationHelper sessionCleaner) {
        return new SessionManager(geofenceManager, avatarManager, storageHelper, context, sessionCleaner);
    }
}
