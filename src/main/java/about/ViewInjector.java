/*
 * Static member-injection helpers that assign a TenantSettingsManager to
 * AboutFragment.configDataManager and a MarkdownDocumentLoader to AboutFragment.markdownManager.
 */
package about;

import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ViewInjector {

    public static void setBaseManager(AboutFragment instance, TenantSettingsManager baseClientManager) {
        instance.configDataManager = baseClientManager;
    }

    public static void setRouteManager(AboutFragment instance, MarkdownDocumentLoader imageManager) {
        instance.markdownManager = imageManager;
    }
}
