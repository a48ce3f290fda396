package app.payment;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import zj.c_2;

/**
 * Builds a TipCalculator from the store and the settings manager; the name does not match the type
 * it builds.
 */
public final class ConfigStorageFactory implements c_2<TipCalculator> {
    public final a_2<TenantSettingsManager> configDataManagerProvider;
    public final a_2<PreferencesStore> storageHelperProvider;

    public ConfigStorageFactory(a_2<PreferencesStore> storageHelperProvider, a_2<TenantSettingsManager> configDataManagerProvider) {
        this.storageHelperProvider = storageHelperProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    @Override
    public TipCalculator get() {
        // Each call asks both providers afresh and builds a new instance.
        return newInstance(this.storageHelperProvider.get(), this.configDataManagerProvider.get());
    }

    public static ConfigStorageFactory create(a_2<PreferencesStore> storageHelperProvider, a_2<TenantSettingsManager> configDataManagerProvider) {
        return new ConfigStorageFactory(storageHelperProvider, configDataManagerProvider);
    }

    public static TipCalculator newInstance(PreferencesStore storageHelper, TenantSettingsManager configDataManager) {
        return new TipCalculator(storageHelper, configDataManager);
    }
}
