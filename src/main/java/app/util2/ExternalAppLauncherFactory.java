/*
 * Dagger factory that builds a new ExternalAppLauncher on every get() call, reading the activity
 * and tenant settings from their providers at that moment rather than when the factory is created.
 */
package app.util2;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.injection3.BaseActivity;

public final class ExternalAppLauncherFactory implements Factory<ExternalAppLauncher> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public ExternalAppLauncherFactory(
            Provider<BaseActivity<?, ?, ?>> provider,
            Provider<TenantSettingsManager> provider2) {

        this.activityProvider = provider;
        this.configDataManagerProvider = provider2;
    }

    public static ExternalAppLauncherFactory create(Provider<BaseActivity<?, ?, ?>> provider,
                                                    Provider<TenantSettingsManager> provider2) {

        return new ExternalAppLauncherFactory(provider, provider2);
    }

    /**
     * Builds the launcher straight from already resolved dependencies; get() calls it after
     * reading both providers.
     */
    public static ExternalAppLauncher newExternalAppLauncher(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager) {

        return new ExternalAppLauncher(activity, configDataManager);
    }

    @Override
    public ExternalAppLauncher get() {
        return newExternalAppLauncher(activityProvider.get(), configDataManagerProvider.get());
    }
}
