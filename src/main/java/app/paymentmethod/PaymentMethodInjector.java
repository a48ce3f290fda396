/*
 * Writes the two manager dependencies straight into the fragment's public fields; bindCard reads
 * both, so the two calls must happen before the first card is bound.
 */
package app.paymentmethod;

import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

// Sets the injected managers on the fragment
public final class PaymentMethodInjector {

    public static void injectConfigDataManager(PaymentMethodFragment fragment, TenantSettingsManager configDataManager) {
        fragment.configDataManager = configDataManager;
    }

    public static void injectPaymentModeManager(PaymentMethodFragment fragment, PrepayChecker paymentModeManager) {
        fragment.paymentModeManager = paymentModeManager;
    }
}
