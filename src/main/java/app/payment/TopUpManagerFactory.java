package app.payment;

import app.activity.feed.SdkRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import app.provider.Provider2;
import app.factory.Factory;

/**
 * Factory for {@link TopUpManager}
 */
public final class TopUpManagerFactory implements Factory<TopUpManager> {
    /**
     * Each provider is read once per get() call, so every TopUpManager receives whatever instances
     * the providers hand out at that moment.
     */
    public final Provider2<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider2<SdkRepository> sdkHelperProvider;
    public final Provider2<ProgressDialogHelper> progressDialogHelperProvider;
    public final Provider2<PreferencesStore> storageHelperProvider;
    public final Provider2<TenantSettingsManager> configDataManagerProvider;

    public TopUpManagerFactory(Provider2<BaseActivity<?, ?, ?>> activityProvider,
                               Provider2<SdkRepository> sdkHelperProvider,
                               Provider2<ProgressDialogHelper> progressDialogHelperProvider,
                               Provider2<PreferencesStore> storageHelperProvider,
                               Provider2<TenantSettingsManager> configDataManagerProvider) {
        this.activityProvider = activityProvider;
        this.sdkHelperProvider = sdkHelperProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    @Override
    public TopUpManager get() {
        // The argument order must match the TopUpManager constructor; all five dependencies are
        // resolved before construction.
        return newInstance(activityProvider.get(), sdkHelperProvider.get(), progressDialogHelperProvider.get(),
                storageHelperProvider.get(), configDataManagerProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get() is called.
     */
    public static TopUpManagerFactory create(Provider2<BaseActivity<?, ?, ?>> activityProvider,
                                             Provider2<SdkRepository> sdkHelperProvider,
                                             Provider2<ProgressDialogHelper> progressDialogHelperProvider,
                                             Provider2<PreferencesStore> storageHelperProvider,
                                             Provider2<TenantSettingsManager> configDataManagerProvider) {
        return new TopUpManagerFactory(activityProvider, sdkHelperProvider, progressDialogHelperProvider,
                storageHelperProvider, configDataManagerProvider);
    }

    /**
     * Builds directly from ready instances, bypassing the providers, so callers control each
     * dependency.
     */
    public static TopUpManager newInstance(BaseActivity<?, ?, ?> activity,
                                           SdkRepository sdkHelper,
                                           ProgressDialogHelper progressDialogHelper,
                                           PreferencesStore storageHelper,
                                           TenantSettingsManager configDataManager) {
        return new TopUpManager(activity, sdkHelper, progressDialogHelper, storageHelper, configDataManager);
    }
}
