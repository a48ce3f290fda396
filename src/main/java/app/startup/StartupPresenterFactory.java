/*
 * Dagger factory that builds a StartupPresenter from seven providers. The constructor and create
 * only store the providers, and nothing is resolved until get is called. Each get call makes a new
 * presenter. It resolves six dependencies at once but wraps the session manager provider in a lazy
 * handle. newInstance is also usable on its own, for callers that already hold the resolved
 * dependencies.
 */
package app.startup;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PreferencesStore;

import app.layouts.LayoutManager;

import app.localization.LocalizationManager;

import app.payment.LocalizedResources;
import app.payment.SessionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import versioning.VersionChecker;

public final class StartupPresenterFactory implements Factory<StartupPresenter> {
    public final Provider<LayoutManager> layoutFetcherProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public final Provider<VersionChecker> versioningProviderProvider;

    public final Provider<LocalizedResources> resourceManagerProvider;

    /**
     * The only dependency the presenter receives as a Lazy. This provider is therefore not called
     * when the presenter is built, only when the presenter first asks for the session manager.
     */
    public final Provider<SessionManager> logoutManagerProvider;

    public final Provider<LocalizationManager> localizableStringsProvider;

    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public StartupPresenterFactory(Provider<LayoutManager> layoutFetcherProvider, Provider<PreferencesStore>
            storageHelperProvider, Provider<VersionChecker> versioningProviderProvider, Provider<LocalizedResources>
                                           resourceManagerProvider, Provider<SessionManager> logoutManagerProvider, Provider<LocalizationManager>
                                           localizableStringsProvider, Provider<TenantSettingsManager> configDataManagerProvider) {
        this.layoutFetcherProvider = layoutFetcherProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.versioningProviderProvider = versioningProviderProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.localizableStringsProvider = localizableStringsProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    /**
     * Static creator with the same argument order as the constructor. Keep the two in step with
     * newInstance when a dependency is added.
     */
    public static StartupPresenterFactory create(Provider<LayoutManager> layoutFetcherProvider,
                                                 Provider<PreferencesStore> storageHelperProvider, Provider<VersionChecker> versioningProviderProvider,
                                                 Provider<LocalizedResources> resourceManagerProvider, Provider<SessionManager> logoutManagerProvider,
                                                 Provider<LocalizationManager> localizableStringsProvider,
                                                 Provider<TenantSettingsManager> configDataManagerProvider) {
        return new StartupPresenterFactory(layoutFetcherProvider, storageHelperProvider, versioningProviderProvider,
                resourceManagerProvider, logoutManagerProvider, localizableStringsProvider, configDataManagerProvider);
    }

    /**
     * The arguments go to the presenter constructor in the same positions. Swapping two of the
     * same type would not be caught at compile time.
     */
    public static StartupPresenter newInstance(LayoutManager layoutFetcher, PreferencesStore storageHelper,
                                               VersionChecker versioningProvider, LocalizedResources resourceManager,
                                               Lazy<SessionManager> logoutManager, LocalizationManager localizableStrings,
                                               TenantSettingsManager configDataManager) {
        return new StartupPresenter(layoutFetcher, storageHelper, versioningProvider,
                resourceManager, logoutManager, localizableStrings,
                configDataManager);
    }

    @Override
    public StartupPresenter get() {
        // DoubleCheck.lazy resolves the session manager provider at most once per Lazy, on the
        // first get. Each presenter gets its own Lazy, so two presenters may resolve it
        // separately, depending on the provider's scope.
        return newInstance(layoutFetcherProvider.get(), storageHelperProvider.get(),
                versioningProviderProvider.get(), resourceManagerProvider.get(),
                DoubleCheck.lazy(logoutManagerProvider), localizableStringsProvider.get(),
                configDataManagerProvider.get());
    }
}
