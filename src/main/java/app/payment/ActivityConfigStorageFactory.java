/*
 * Dagger factory that builds a PaymentProcessor from an activity, the tenant settings manager and
 * the preferences store. get() pulls one instance from each provider and hands them to
 * newInstance, which calls the constructor directly. create() only wraps the three providers, so
 * nothing is resolved until get() runs.
 */
package app.payment;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityConfigStorageFactory implements Factory<PaymentProcessor> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;

    public ActivityConfigStorageFactory(Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<PreferencesStore> storageHelperProvider) {
        this.activityProvider = activityProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    /**
     * Each call resolves all three providers again, in activity, settings, store order, and
     * returns a new PaymentProcessor; any scoping lives in the providers, not here.
     */
    @Override
    public PaymentProcessor get() {
        return newInstance(this.activityProvider.get(), this.configDataManagerProvider.get(), this.storageHelperProvider.get());
    }

    public static ActivityConfigStorageFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<PreferencesStore> storageHelperProvider) {
        return new ActivityConfigStorageFactory(activityProvider, configDataManagerProvider, storageHelperProvider);
    }

    public static PaymentProcessor newInstance(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore preferencesStore) {
        return new PaymentProcessor(activity, configDataManager, preferencesStore);
    }
}
