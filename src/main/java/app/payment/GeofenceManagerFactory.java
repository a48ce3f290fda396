/*
 * Dagger factory that builds GeofenceManager from the tenant settings manager, an Android Context,
 * the preferences store and the LocationProvider. get() resolves the four providers in that order,
 * and newInstance passes them to the constructor. The constructor rejects nulls and defers reading
 * the favourite limit until first use.
 */
package app.payment;

import android.content.Context;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeofenceManagerFactory implements Factory<GeofenceManager> {
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<Context> contextProvider;
    /**
     * Provider of the LocationProvider through which the manager registers and removes geofences.
     */
    public final Provider<LocationProvider> googleApiClientManagerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;

    public GeofenceManagerFactory(Provider<TenantSettingsManager> configDataManagerProvider, Provider<Context> contextProvider, Provider<PreferencesStore> storageHelperProvider, Provider<LocationProvider> googleApiClientManagerProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.contextProvider = contextProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.googleApiClientManagerProvider = googleApiClientManagerProvider;
    }

    /**
     * Returns a new GeofenceManager each time, so each instance has its own lazy PendingIntent and
     * its own lazy limit.
     */
    @Override
    public GeofenceManager get() {
        return newInstance(this.configDataManagerProvider.get(), this.contextProvider.get(), this.storageHelperProvider.get(), this.googleApiClientManagerProvider.get());
    }

    public static GeofenceManagerFactory create(Provider<TenantSettingsManager> configDataManagerProvider, Provider<Context> contextProvider, Provider<PreferencesStore> storageHelperProvider, Provider<LocationProvider> googleApiClientManagerProvider) {
        return new GeofenceManagerFactory(configDataManagerProvider, contextProvider, storageHelperProvider, googleApiClientManagerProvider);
    }

    public static GeofenceManager newInstance(TenantSettingsManager configDataManager, Context context, PreferencesStore storageHelper, LocationProvider googleApiClientManager) {
        return new GeofenceManager(configDataManager, context, storageHelper, googleApiClientManager);
    }
}
