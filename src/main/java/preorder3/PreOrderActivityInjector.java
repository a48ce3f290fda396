/*
 * Static setters that write dependencies into three fields of a PreOrderOC2Activity; each one only
 * assigns, so the calls can come in any order.
 */
package preorder3;

import app.payment.LocalizedResources;

import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class PreOrderActivityInjector {
    /**
     * Fills the activity's configDataManager field, not a field named after the parameter.
     */
    public static void injectTenantManager(PreOrderOC2Activity instance, TenantSettingsManager tenantManager) {
        instance.configDataManager = tenantManager;
    }

    public static void injectPreOrderUseCase(PreOrderOC2Activity instance, PreOrderUseCase preOrderUsecase) {
        instance.preOrderUseCase = preOrderUsecase;
    }

    /**
     * Sets the activity's resourceManager (LocalizedResources).
     */
    public static void injectBasketHelper(PreOrderOC2Activity instance, LocalizedResources basketHelper) {
        instance.resourceManager = basketHelper;
    }
}
