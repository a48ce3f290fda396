/*
 * Dagger Android injector for GeofenceTransitionsIntentService; the nested Builder factory takes
 * the service instance and returns the injector it builds.
 */
package app.injection;

import com.elnono.tenants.tenantname.services.GeofenceTransitionsIntentService;

import dagger.android.AndroidInjector;

public interface GeofenceTransitionsIntentServiceInjector extends AndroidInjector<GeofenceTransitionsIntentService> {
    interface Builder extends AndroidInjector.Factory<GeofenceTransitionsIntentService> {
    }
}
