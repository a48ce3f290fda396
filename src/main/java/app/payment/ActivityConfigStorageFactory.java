package app.payment;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import zj.c_2;

/**
 * Builds a PaymentProcessor from the activity, settings manager and store; the name does not match
 * the type it builds.
 */
public final class ActivityConfigStorageFactory implements c_2<PaymentProcessor> {
    public final a_2<BaseActivity<?, ?, ?>> activityProvider;
    public final a_2<TenantSettingsManager> configDataManagerProvider;
    public final a_2<PreferencesStore> storageHelperProvider;

    public ActivityConfigStorageFactory(a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<TenantSettingsManager> configDataManagerProvider, a_2<PreferencesStore> storageHelperProvider) {
        this.activityProvider = activityProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public PaymentProcessor get() {
        // A new processor is built on each call, with the providers read in constructor order.
        return newInstance(this.activityProvider.get(), this.configDataManagerProvider.get(), this.storageHelperProvider.get());
    }

    public static ActivityConfigStorageFactory create(a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<TenantSettingsManager> configDataManagerProvider, a_2<PreferencesStore> storageHelperProvider) {
        return new ActivityConfigStorageFactory(activityProvider, configDataManagerProvider, storageHelperProvider);
    }

    public static PaymentProcessor newInstance(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore preferencesStore) {
        return new PaymentProcessor(activity, configDataManager, preferencesStore);
    }
}
