/*
 * Static setters that store each given manager, null included, into the matching field of a
 * StartOrderToTableManualFragment, so the fragment's dependencies can be filled in after it has
 * been created.
 */
package app.startorder2;

import com.elnono.tenants.tenantname.managers.LocationUpdatesManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ManagersInjector {
  public static void injectConfigDataManager(
      StartOrderToTableManualFragment instance, TenantSettingsManager configDataManager) {
    // Overwrites any value already in the field; no check is made on either argument.
    instance.configDataManager = configDataManager;
  }

  public static void injectLocationUpdatesManager(
      StartOrderToTableManualFragment instance, LocationUpdatesManager locationUpdatesManager) {
    instance.locationUpdatesManager = locationUpdatesManager;
  }

  public static void injectPermissionsManager(
      StartOrderToTableManualFragment instance, PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
