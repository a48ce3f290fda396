/*
 * Writes two dependencies straight into a SetDefaultTipAmountDialog: the TenantSettingsManager
 * into configDataManager and the TipCalculator into tipManager. Each setter assigns one field and
 * does nothing else.
 */
package app.checkout.ui;

import app.payment.TipCalculator;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ScreenFieldInjector {
    public static final void setTenantManager(SetDefaultTipAmountDialog injectableSetDefaultTipAmountScreen, TenantSettingsManager tenantSettingsManager1) {
        injectableSetDefaultTipAmountScreen.configDataManager = tenantSettingsManager1;
    }

    public static final void setConfigRepository(SetDefaultTipAmountDialog injectableSetDefaultTipAmountScreen, TipCalculator tipCalculator) {
        injectableSetDefaultTipAmountScreen.tipManager = tipCalculator;
    }
}
