/*
 * Static setters that write dependencies straight into a SignUpFormFragment's fields:
 * injectConfigDataManager stores the TenantSettingsManager in configDataManager, and
 * injectSessionManager stores the GdprTextFormatter in termsTextHelper.
 */
package signup2;

import app.payment.GdprTextFormatter;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class SignUpMembersInjector{

    public static void injectConfigDataManager(SignUpFormFragment instance, TenantSettingsManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectSessionManager(SignUpFormFragment instance, GdprTextFormatter termsTextHelper) {
        instance.termsTextHelper = termsTextHelper;
    }
}
