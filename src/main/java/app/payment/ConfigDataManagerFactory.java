/*
 * Dagger factory whose product is TenantSettingsManager, although the class name says
 * ConfigDataManager. get() resolves three providers on every call, LocalizedResources,
 * PepperRepository and PreferencesStore, and passes them in that order to newInstance, which calls
 * the constructor. create() only stores the providers, so nothing is resolved until get().
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigDataManagerFactory implements Factory<TenantSettingsManager> {

    public final Provider<LocalizedResources> resourceManagerProvider;

    public final Provider<PepperRepository> sdkProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public ConfigDataManagerFactory(Provider<LocalizedResources> resourceManagerProvider, Provider<PepperRepository> sdkProvider, Provider<PreferencesStore> storageHelperProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.sdkProvider = sdkProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public TenantSettingsManager get() {
        // The three providers are resolved left to right, and the order must match newInstance's
        // parameter order.
        return newInstance(resourceManagerProvider.get(), sdkProvider.get(), storageHelperProvider.get());
    }

    public static ConfigDataManagerFactory create(Provider<LocalizedResources> resourceManagerProvider, Provider<PepperRepository> sdkProvider, Provider<PreferencesStore> storageHelperProvider) {
        return new ConfigDataManagerFactory(resourceManagerProvider, sdkProvider, storageHelperProvider);
    }

    public static TenantSettingsManager newInstance(LocalizedResources resourceManager, PepperRepository sdk, PreferencesStore storageHelper) {
        return new TenantSettingsManager(resourceManager, sdk, storageHelper);
    }
}
