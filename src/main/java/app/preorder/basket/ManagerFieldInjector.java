/*
 * Assigns the given TenantSettingsManager to a RecentOrderItemsFragment's configDataManager field
 * from outside the fragment.
 */
package app.preorder.basket;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ManagerFieldInjector {
   public static void injectManager(RecentOrderItemsFragment target, TenantSettingsManager manager) {
      target.configDataManager = manager;
   }
}
