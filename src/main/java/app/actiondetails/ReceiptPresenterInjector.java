/*
 * Hands a TenantSettingsManager to an ActionDetailsFragment by writing its configDataManager field
 * directly.
 */
package app.actiondetails;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ReceiptPresenterInjector {

  public static void injectTenantManager(ActionDetailsFragment instance, TenantSettingsManager manager) {
    instance.configDataManager = manager;
  }
}
