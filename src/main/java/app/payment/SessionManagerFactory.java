/*
 * Dagger factory that builds SessionManager from the GeofenceManager, the AvatarManager, the
 * preferences store, an Android Context and a NotificationHelper. get() resolves those providers
 * in that order, and newInstance forwards them positionally to the constructor. create() only
 * captures the providers.
 */
package app.payment;

import android.content.Context;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.NotificationHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {
    public final Provider<AvatarManager> avatarManagerProvider;
    public final Provider<Context> contextProvider;
    /**
     * Provides the GeofenceManager whose clearGeofences the session manager calls during session
     * clearing.
     */
    public final Provider<GeofenceManager> geofenceManagerProvider;
    /**
     * Supplies the NotificationHelper whose cancelAll runs during session clearing.
     */
    public final Provider<NotificationHelper> sessionCleanerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;

    public SessionManagerFactory(Provider<GeofenceManager> geofenceManagerProvider, Provider<AvatarManager> avatarManagerProvider, Provider<PreferencesStore> storageHelperProvider, Provider<Context> contextProvider, Provider<NotificationHelper> sessionCleanerProvider) {
        this.geofenceManagerProvider = geofenceManagerProvider;
        this.avatarManagerProvider = avatarManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.contextProvider = contextProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
    }

    /**
     * Each call returns a new SessionManager. No EventBus registration happens here, so a fresh
     * instance receives no AuthError events until it is registered.
     */
    @Override
    public SessionManager get() {
        return newInstance(this.geofenceManagerProvider.get(), this.avatarManagerProvider.get(), this.storageHelperProvider.get(), this.contextProvider.get(), this.sessionCleanerProvider.get());
    }

    public static SessionManagerFactory create(Provider<GeofenceManager> geofenceManagerProvider, Provider<AvatarManager> avatarManagerProvider, Provider<PreferencesStore> storageHelperProvider, Provider<Context> contextProvider, Provider<NotificationHelper> sessionCleanerProvider) {
        return new SessionManagerFactory(geofenceManagerProvider, avatarManagerProvider, storageHelperProvider, contextProvider, sessionCleanerProvider);
    }

    /**
     * Builds the manager from ready dependencies without any provider lookup.
     */
    public static SessionManager newInstance(GeofenceManager geofenceManager, AvatarManager avatarManager, PreferencesStore storageHelper, Context context, NotificationHelper sessionCleaner) {
        return new SessionManager(geofenceManager, avatarManager, storageHelper, context, sessionCleaner);
    }
}
