/*
 * Dagger factory that builds DeviceIdProvider from the activity, the tenant settings manager and
 * the preferences store. get() resolves all three providers, and newInstance calls the
 * constructor, which rejects nulls with its own checks.
 */
package app.payment;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceIdProviderFactory implements Factory<DeviceIdProvider> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;

    public DeviceIdProviderFactory(Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<PreferencesStore> storageHelperProvider) {
        this.activityProvider = activityProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    /**
     * Each call creates a new DeviceIdProvider; the provider reads the settings and the stored id
     * when getDeviceId() runs, not at construction, so a fresh instance sees current values.
     */
    @Override
    public DeviceIdProvider get() {
        return newInstance(this.activityProvider.get(), this.configDataManagerProvider.get(), this.storageHelperProvider.get());
    }

    public static DeviceIdProviderFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<PreferencesStore> storageHelperProvider) {
        return new DeviceIdProviderFactory(activityProvider, configDataManagerProvider, storageHelperProvider);
    }

    /**
     * Passing null for any argument fails in the DeviceIdProvider constructor's not-null checks.
     */
    public static DeviceIdProvider newInstance(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore storageHelper) {
        return new DeviceIdProvider(activity, configDataManager, storageHelper);
    }
}
