package app.payment;

import android.content.Context;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import zj.c_2;

/**
 * Builds a GeofenceManager from settings, context, store and API client manager providers.
 */
public final class GeofenceManagerFactory implements c_2<GeofenceManager> {
    public final a_2<TenantSettingsManager> configDataManagerProvider;
    public final a_2<Context> contextProvider;
    public final a_2<GoogleApiClientManager> googleApiClientManagerProvider;
    public final a_2<PreferencesStore> storageHelperProvider;

    /**
     * The parameter order differs from the field order; create and newInstance follow this order,
     * not the field order.
     */
    public GeofenceManagerFactory(a_2<TenantSettingsManager> configDataManagerProvider, a_2<Context> contextProvider, a_2<PreferencesStore> storageHelperProvider, a_2<GoogleApiClientManager> googleApiClientManagerProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.contextProvider = contextProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.googleApiClientManagerProvider = googleApiClientManagerProvider;
    }

    @Override
    public GeofenceManager get() {
        // Each call builds a new manager, so the lazy limit and PendingIntent are per instance.
        return newInstance(this.configDataManagerProvider.get(), this.contextProvider.get(), this.storageHelperProvider.get(), this.googleApiClientManagerProvider.get());
    }

    public static GeofenceManagerFactory create(a_2<TenantSettingsManager> configDataManagerProvider, a_2<Context> contextProvider, a_2<PreferencesStore> storageHelperProvider, a_2<GoogleApiClientManager> googleApiClientManagerProvider) {
        return new GeofenceManagerFactory(configDataManagerProvider, contextProvider, storageHelperProvider, googleApiClientManagerProvider);
    }

    /**
     * Arguments are passed in the order the manager constructor expects.
     */
    public static GeofenceManager newInstance(TenantSettingsManager configDataManager, Context context, PreferencesStore storageHelper, GoogleApiClientManager googleApiClientManager) {
        return new GeofenceManager(configDataManager, context, storageHelper, googleApiClientManager);
    }
}
