/*
 * Static setters that fill the fragment's two injected fields; they must run before the fragment's
 * getters, which throw while a field is null.
 */
package app.activeorder;

import app.util2.ExternalAppLauncher;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ActiveOrderFragmentInjector {
    public static void injectConfigDataManager(ActiveOrderFragment instance, TenantSettingsManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectExternalLinksUtils(ActiveOrderFragment instance, ExternalAppLauncher externalLinksUtils) {
        instance.externalLinksUtils = externalLinksUtils;
    }
}
