/*
 * Dagger factory that builds LocationUpdatesManager from five collaborators: the activity, a
 * LocationProvider, the PermissionsManager, the EventBus and a LocationCache. get() resolves each
 * provider in that order, and newInstance hands the values positionally to the manager's
 * constructor. create() only stores the providers.
 */
package app.payment;

import app.activity.feed.LocationCache;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.LocationUpdatesManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class LocationUpdatesManagerFactory implements Factory<LocationUpdatesManager> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<EventBus> eventBusProvider;
    /**
     * Supplies the LocationProvider, the same type through which GeofenceManager registers
     * geofences.
     */
    public final Provider<LocationProvider> googleApiClientManagerProvider;
    /**
     * Despite its name, this field supplies the LocationCache, not a LocationProvider; its value
     * feeds the constructor's last argument.
     */
    public final Provider<LocationCache> locationProvider;
    public final Provider<PermissionsManager> permissionsManagerProvider;

    public LocationUpdatesManagerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<LocationProvider> googleApiClientManagerProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<EventBus> eventBusProvider, Provider<LocationCache> locationProvider) {
        this.activityProvider = activityProvider;
        this.googleApiClientManagerProvider = googleApiClientManagerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.locationProvider = locationProvider;
    }

    /**
     * Every call builds a fresh manager from freshly resolved dependencies; the argument order
     * matches newInstance, not the field declarations.
     */
    @Override
    public LocationUpdatesManager get() {
        return newInstance(this.activityProvider.get(), this.googleApiClientManagerProvider.get(), this.permissionsManagerProvider.get(), this.eventBusProvider.get(), this.locationProvider.get());
    }

    public static LocationUpdatesManagerFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<LocationProvider> googleApiClientManagerProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<EventBus> eventBusProvider, Provider<LocationCache> locationProvider) {
        return new LocationUpdatesManagerFactory(activityProvider, googleApiClientManagerProvider, permissionsManagerProvider, eventBusProvider, locationProvider);
    }

    /**
     * Direct construction path that skips the providers entirely.
     */
    public static LocationUpdatesManager newInstance(BaseActivity<?, ?, ?> activity, LocationProvider googleApiClientManager, PermissionsManager permissionsManager, EventBus eventBus, LocationCache location) {
        return new LocationUpdatesManager(activity, googleApiClientManager, permissionsManager, eventBus, location);
    }
}
