/*
 * Assigns dependencies straight into a PreOrderMenuFragment's fields: one method sets its
 * preOrderUseCase, and the other stores a TenantSettingsManager in its configDataManager field.
 */
package app.preorder.menu;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class FragmentInjector {
    public static void injectPreOrderUseCase(PreOrderMenuFragment fragment, PreOrderUseCase preOrderUseCase) {
        fragment.preOrderUseCase = preOrderUseCase;
    }
    public static void injectManager(PreOrderMenuFragment fragment, TenantSettingsManager tenantSettingsManager) {
        fragment.configDataManager = tenantSettingsManager;
    }
}
