/*
 * Builds TopUpManager instances for injection, combining a BaseActivity with the Pepper
 * repository, a ProgressDialogHelper, the preferences store and tenant settings. get() reads the
 * five providers on every call, in field order, and hands them to newInstance, which forwards them
 * unchanged to the TopUpManager constructor. create wraps the providers without reading them, and
 * newInstance builds a manager directly from ready objects.
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for {@link TopUpManager}
 */
public final class TopUpManagerFactory implements Factory<TopUpManager> {
    /**
     * The activity comes through its own provider and is read only when get() runs.
     */
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<PepperRepository> sdkHelperProvider;
    /**
     * Supplies the dialog helper the manager receives; each ProgressDialogHelper is built around
     * the activity given to its constructor.
     */
    public final Provider<ProgressDialogHelper> progressDialogHelperProvider;
    public final Provider<PreferencesStore> storageHelperProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public TopUpManagerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
                               Provider<PepperRepository> sdkHelperProvider,
                               Provider<ProgressDialogHelper> progressDialogHelperProvider,
                               Provider<PreferencesStore> storageHelperProvider,
                               Provider<TenantSettingsManager> configDataManagerProvider) {
        this.activityProvider = activityProvider;
        this.sdkHelperProvider = sdkHelperProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    @Override
    public TopUpManager get() {
        // Each call builds a new TopUpManager; whether its dependencies are shared depends on each
        // provider's binding.
        return newInstance(activityProvider.get(), sdkHelperProvider.get(), progressDialogHelperProvider.get(),
                storageHelperProvider.get(), configDataManagerProvider.get());
    }

    public static TopUpManagerFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                             Provider<PepperRepository> sdkHelperProvider,
                                             Provider<ProgressDialogHelper> progressDialogHelperProvider,
                                             Provider<PreferencesStore> storageHelperProvider,
                                             Provider<TenantSettingsManager> configDataManagerProvider) {
        return new TopUpManagerFactory(activityProvider, sdkHelperProvider, progressDialogHelperProvider,
                storageHelperProvider, configDataManagerProvider);
    }

    public static TopUpManager newInstance(BaseActivity<?, ?, ?> activity,
                                           PepperRepository sdkHelper,
                                           ProgressDialogHelper progressDialogHelper,
                                           PreferencesStore storageHelper,
                                           TenantSettingsManager configDataManager) {
        // Argument order is activity, repository, dialog helper, preferences, settings, as the
        // constructor declares.
        return new TopUpManager(activity, sdkHelper, progressDialogHelper, storageHelper, configDataManager);
    }
}
