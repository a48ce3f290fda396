package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory for TenantSettingsManager; each get() makes a new instance.
 */
public final class ConfigDataManagerFactory implements c_2<TenantSettingsManager> {

    public final a_2<LocalizedResources> resourceManagerProvider;

    public final a_2<PepperRepository> sdkProvider;

    public final a_2<PreferencesStore> storageHelperProvider;

    public ConfigDataManagerFactory(a_2<LocalizedResources> resourceManagerProvider, a_2<PepperRepository> sdkProvider, a_2<PreferencesStore> storageHelperProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.sdkProvider = sdkProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public TenantSettingsManager get() {
        // Argument order must match the TenantSettingsManager constructor: resources, repository,
        // then preferences store.
        return newInstance(resourceManagerProvider.get(), sdkProvider.get(), storageHelperProvider.get());
    }

    public static ConfigDataManagerFactory create(a_2<LocalizedResources> resourceManagerProvider, a_2<PepperRepository> sdkProvider, a_2<PreferencesStore> storageHelperProvider) {
        return new ConfigDataManagerFactory(resourceManagerProvider, sdkProvider, storageHelperProvider);
    }

    /**
     * Static creation path used by get(); callers may also use it directly with concrete
     * dependencies.
     */
    public static TenantSettingsManager newInstance(LocalizedResources resourceManager, PepperRepository sdk, PreferencesStore storageHelper) {
        return new TenantSettingsManager(resourceManager, sdk, storageHelper);
    }
}
