package app.payment;

import app.activity.feed.LocationCache;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.LocationUpdatesManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;

import mk.a_2;

import oh.b_2;

import zj.c_2;

/**
 * Builds a LocationUpdatesManager from activity, API client, permissions, event bus and location
 * cache providers.
 */
public final class LocationUpdatesManagerFactory implements c_2<LocationUpdatesManager> {
    public final a_2<BaseActivity<?, ?, ?>> activityProvider;
    public final a_2<b_2> eventBusProvider;
    public final a_2<GoogleApiClientManager> googleApiClientManagerProvider;
    public final a_2<LocationCache> locationProvider;
    public final a_2<PermissionsManager> permissionsManagerProvider;

    /**
     * Parameter order here is the order used by get, create and newInstance, and it differs from
     * the field order.
     */
    public LocationUpdatesManagerFactory(a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<GoogleApiClientManager> googleApiClientManagerProvider, a_2<PermissionsManager> permissionsManagerProvider, a_2<b_2> eventBusProvider, a_2<LocationCache> locationProvider) {
        this.activityProvider = activityProvider;
        this.googleApiClientManagerProvider = googleApiClientManagerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public LocationUpdatesManager get() {
        // Every provider is read afresh on each call, so each manager gets the activity current at
        // that time.
        return newInstance(this.activityProvider.get(), this.googleApiClientManagerProvider.get(), this.permissionsManagerProvider.get(), this.eventBusProvider.get(), this.locationProvider.get());
    }

    public static LocationUpdatesManagerFactory create(a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<GoogleApiClientManager> googleApiClientManagerProvider, a_2<PermissionsManager> permissionsManagerProvider, a_2<b_2> eventBusProvider, a_2<LocationCache> locationProvider) {
        return new LocationUpdatesManagerFactory(activityProvider, googleApiClientManagerProvider, permissionsManagerProvider, eventBusProvider, locationProvider);
    }

    /**
     * The arguments are passed straight through, in the constructor order of
     * LocationUpdatesManager.
     */
    public static LocationUpdatesManager newInstance(BaseActivity<?, ?, ?> activity, GoogleApiClientManager googleApiClientManager, PermissionsManager permissionsManager, b_2 eventBus, LocationCache location) {
        return new LocationUpdatesManager(activity, googleApiClientManager, permissionsManager, eventBus, location);
    }
}
