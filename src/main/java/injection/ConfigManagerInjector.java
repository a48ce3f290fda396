/*
 * Member-injection helper that puts a TenantSettingsManager into the configDataManager field of a
 * ConfigSettingsDialogFragment.
 */
package injection;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ConfigManagerInjector {
  public static void injectConfigDataManager(ConfigSettingsDialogFragment instance,
      TenantSettingsManager configDataManager) {
    instance.configDataManager = configDataManager;
  }
}
