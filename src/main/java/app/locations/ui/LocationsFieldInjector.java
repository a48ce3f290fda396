/*
 * Assigns the settings manager, location cache and permissions manager straight to a
 * LocationsFragment's fields. Each call overwrites its field and must run before the fragment
 * reads that field.
 */
package app.locations.ui;

import app.activity.feed.LocationCache;

import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class LocationsFieldInjector {

  public static void injectBaseManager(LocationsFragment instance,
      TenantSettingsManager configDataManager) {
    instance.configDataManager = configDataManager;
  }

  public static void injectSession(LocationsFragment instance, LocationCache currentSession) {
    instance.currentSession = currentSession;
  }

  public static void injectPermissionsManager(LocationsFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
