/*
 * Dagger factory that produces a MenuBuilder from a TenantSettingsManager and a
 * LocalizedResources, each resolved from its provider.
 */
package app.activity.feed;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.payment.LocalizedResources;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class MenuBuilderFactory implements Factory<MenuBuilder> {
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public MenuBuilderFactory(Provider<TenantSettingsManager> configDataManagerProvider, Provider<LocalizedResources> resourceManagerProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MenuBuilderFactory create(
            Provider<TenantSettingsManager> configDataManagerProvider, Provider<LocalizedResources> resourceManagerProvider) {
        return new MenuBuilderFactory(configDataManagerProvider, resourceManagerProvider);
    }

    /**
     * Builds a MenuBuilder from concrete values, with the argument order matching the MenuBuilder
     * constructor.
     */
    public static MenuBuilder newInstance(TenantSettingsManager configDataManager, LocalizedResources resourceManager) {
        return new MenuBuilder(configDataManager, resourceManager);
    }

    /**
     * Resolves both providers on every call and returns a new MenuBuilder each time.
     */
    @Override public MenuBuilder get() {
        return newInstance(configDataManagerProvider.get(), resourceManagerProvider.get());
    }
}
