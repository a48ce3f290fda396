package app.payment;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import zj.c_2;

/**
 * Builds a DeviceIdProvider from the activity, settings manager and store providers.
 */
public final class DeviceIdProviderFactory implements c_2<DeviceIdProvider> {
    public final a_2<BaseActivity<?, ?, ?>> activityProvider;
    public final a_2<TenantSettingsManager> configDataManagerProvider;
    public final a_2<PreferencesStore> storageHelperProvider;

    public DeviceIdProviderFactory(a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<TenantSettingsManager> configDataManagerProvider, a_2<PreferencesStore> storageHelperProvider) {
        this.activityProvider = activityProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public DeviceIdProvider get() {
        // Each call builds a new provider, bound to whichever activity the activity provider gives
        // at that moment.
        return newInstance(this.activityProvider.get(), this.configDataManagerProvider.get(), this.storageHelperProvider.get());
    }

    public static DeviceIdProviderFactory create(a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<TenantSettingsManager> configDataManagerProvider, a_2<PreferencesStore> storageHelperProvider) {
        return new DeviceIdProviderFactory(activityProvider, configDataManagerProvider, storageHelperProvider);
    }

    public static DeviceIdProvider newInstance(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore storageHelper) {
        return new DeviceIdProvider(activity, configDataManager, storageHelper);
    }
}
