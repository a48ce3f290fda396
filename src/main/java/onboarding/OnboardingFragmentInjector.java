/*
 * Sets the fragment's injected fields directly; configDataManager must be assigned before
 * initViews, which reads it to choose button visibility.
 */
package onboarding;

import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class OnboardingFragmentInjector {

    public static void setPermissionsManager(OnboardingFragment fragment, PermissionsManager permissionsManager) {
        fragment.permissionsManager = permissionsManager;
    }

    public static void setConfigDataManager(OnboardingFragment fragment, TenantSettingsManager configDataManager) {
        fragment.configDataManager = configDataManager;
    }
}
