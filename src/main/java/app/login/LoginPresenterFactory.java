/*
 * Dagger factory for LoginPresenter2. It holds one Provider per constructor dependency, and on
 * each get() it pulls a value from every provider and builds a new presenter through newInstance.
 * create is the static entry point that wraps the eight providers, and newInstance can also be
 * called directly with dependencies already in hand. Whether a provider hands back a shared or a
 * new object depends on its binding, not on this class.
 */
package app.login;

import com.elnono.tenants.tenantname.managers.AntiFraudManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;

import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter2> {
    /**
     * Providers are kept in the same order as LoginPresenter2's constructor parameters, which
     * get() relies on when it unwraps them.
     */
    public final Provider<PepperRepository> sdkHelperProvider;
    public final Provider<PreferencesStore> storageHelperProvider;
    public final Provider<ProgressDialogHelper> loadingManagerProvider;
    public final Provider<CredentialManager> credentialUtilsProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<AntiFraudManager> antiFraudManagerProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<InstanceIdProvider> instanceIdManagerProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get()
     * runs.
     */
    public LoginPresenterFactory(Provider<PepperRepository> sdkHelperProvider, Provider<PreferencesStore> storageHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<CredentialManager> credentialUtilsProvider,
            Provider<LocalizedResources> resourceManagerProvider, Provider<AntiFraudManager> antiFraudManagerProvider, Provider<TenantSettingsManager> configDataManagerProvider,
            Provider<InstanceIdProvider> instanceIdManagerProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.antiFraudManagerProvider = antiFraudManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.instanceIdManagerProvider = instanceIdManagerProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it adds no caching, so
     * each call returns a separate factory.
     */
    public static LoginPresenterFactory create(Provider<PepperRepository> sdkHelperProvider, Provider<PreferencesStore> storageHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider,
            Provider<CredentialManager> credentialUtilsProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<AntiFraudManager> antiFraudManagerProvider, Provider<TenantSettingsManager> configDataManagerProvider,
            Provider<InstanceIdProvider> instanceIdManagerProvider) {
        return new LoginPresenterFactory(sdkHelperProvider, storageHelperProvider, loadingManagerProvider, credentialUtilsProvider, resourceManagerProvider, antiFraudManagerProvider, configDataManagerProvider,
                instanceIdManagerProvider);
    }

    /**
     * Argument order must match the LoginPresenter2 constructor exactly; that constructor throws
     * if any argument is null.
     */
    public static LoginPresenter2 newInstance(PepperRepository sdkHelper, PreferencesStore storageHelper, ProgressDialogHelper loadingManager,
            CredentialManager credentialUtils, LocalizedResources resourceManager, AntiFraudManager antiFraudManager, TenantSettingsManager configDataManager,
            InstanceIdProvider instanceIdManager) {
        return new LoginPresenter2(sdkHelper, storageHelper, loadingManager, credentialUtils, resourceManager, antiFraudManager, configDataManager,
                instanceIdManager);
    }

    /**
     * Each call builds a distinct presenter, calling the providers in parameter order; a provider
     * that yields null makes the presenter constructor throw.
     */
    @Override
    public LoginPresenter2 get() {
        return newInstance(sdkHelperProvider.get(), storageHelperProvider.get(), loadingManagerProvider.get(), credentialUtilsProvider.get(), resourceManagerProvider.get(), antiFraudManagerProvider.get(), configDataManagerProvider.get(),
                instanceIdManagerProvider.get());
    }
}
