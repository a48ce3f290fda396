/*
 * Dagger factory that builds a TipCalculator from the preferences store and the tenant settings
 * manager, resolving both providers each time get() is called.
 */
package app.payment;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigStorageFactory implements Factory<TipCalculator> {
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;

    /**
     * Both providers are only stored here; neither is queried until get().
     */
    public ConfigStorageFactory(Provider<PreferencesStore> storageHelperProvider, Provider<TenantSettingsManager> configDataManagerProvider) {
        this.storageHelperProvider = storageHelperProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    @Override
    public TipCalculator get() {
        return newInstance(this.storageHelperProvider.get(), this.configDataManagerProvider.get());
    }

    public static ConfigStorageFactory create(Provider<PreferencesStore> storageHelperProvider, Provider<TenantSettingsManager> configDataManagerProvider) {
        return new ConfigStorageFactory(storageHelperProvider, configDataManagerProvider);
    }

    /**
     * Static entry point that skips the providers and builds straight from dependencies already at
     * hand; it does no checks of its own before calling the constructor.
     */
    public static TipCalculator newInstance(PreferencesStore storageHelper, TenantSettingsManager configDataManager) {
        return new TipCalculator(storageHelper, configDataManager);
    }
}
