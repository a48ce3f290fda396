/*
 * Static field-injection helper that writes a TenantSettingsManager into a fragment's
 * configDataManager field.
 */
package product.ui;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ProductMembersInjector {

    public static void injectManager(ProductDetailsOc2Fragment instance, TenantSettingsManager manager) {
        instance.configDataManager = manager;
    }

}
