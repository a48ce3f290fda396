/*
 * Builds the CheckInManager for dependency injection. The constructor stores a PresenterModule and
 * nine providers. get() takes one instance from each provider and passes them to the static
 * provideCheckInManager, which delegates to PresenterModule.createCheckInManager and rejects a
 * null result. create() is a static shortcut for the constructor. Nothing is cached here, so every
 * get() call asks each provider and the module again.
 */
package app.checkin2;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.BarcodeGenerator;

import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInManagerFactory implements Factory<CheckInManager> {
    /**
     * The module that constructs the manager; it is read only in get(), where it is passed on to
     * provideCheckInManager.
     */
    public final PresenterModule module;
    public final Provider<PepperRepository> repositoryProvider;
    public final Provider<LocationCache> locationCacheProvider;
    public final Provider<ProgressDialogHelper> progressDialogHelperProvider;
    public final Provider<AppNavigator> navigatorProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<PreferencesStore> preferencesProvider;
    public final Provider<LocalizedResources> localizedResourcesProvider;
    public final Provider<TenantSettingsManager> tenantSettingsProvider;
    public final Provider<BarcodeGenerator> barcodeGeneratorProvider;

    /**
     * Arguments are stored by position, and the numbered parameter names do not say which
     * dependency each one carries. Callers must pass them in the declared type order: repository,
     * location cache, progress dialog helper, navigator, event bus, preferences, localized
     * resources, tenant settings, barcode generator.
     */
    public CheckInManagerFactory(PresenterModule presenterModule, Provider<PepperRepository> provider2, Provider<LocationCache> provider22, Provider<ProgressDialogHelper> provider23, Provider<AppNavigator> provider24, Provider<EventBus> provider25, Provider<PreferencesStore> provider26, Provider<LocalizedResources> provider27, Provider<TenantSettingsManager> provider28, Provider<BarcodeGenerator> provider29) {
        this.module = presenterModule;
        this.repositoryProvider = provider2;
        this.locationCacheProvider = provider22;
        this.progressDialogHelperProvider = provider23;
        this.navigatorProvider = provider24;
        this.eventBusProvider = provider25;
        this.preferencesProvider = provider26;
        this.localizedResourcesProvider = provider27;
        this.tenantSettingsProvider = provider28;
        this.barcodeGeneratorProvider = provider29;
    }

    /**
     * Equivalent to the constructor and checks none of its arguments, so a null provider only
     * fails later, when get() dereferences it.
     */
    public static CheckInManagerFactory create(PresenterModule presenterModule, Provider<PepperRepository> provider2, Provider<LocationCache> provider22, Provider<ProgressDialogHelper> provider23, Provider<AppNavigator> provider24, Provider<EventBus> provider25, Provider<PreferencesStore> provider26, Provider<LocalizedResources> provider27, Provider<TenantSettingsManager> provider28, Provider<BarcodeGenerator> provider29) {
        return new CheckInManagerFactory(presenterModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29);
    }

    /**
     * Usable without a factory instance when the dependencies are already at hand.
     * Preconditions.checkNotNull throws a NullPointerException if createCheckInManager returns
     * null, so a null manager is never handed out.
     */
    public static CheckInManager provideCheckInManager(PresenterModule presenterModule, PepperRepository pepperRepository, LocationCache locationCache, ProgressDialogHelper progressDialogHelper, AppNavigator appNavigator, EventBus eventBus, PreferencesStore preferencesStore, LocalizedResources localizedResources, TenantSettingsManager tenantSettingsManager, BarcodeGenerator barcodeGenerator) {
        return Preconditions.checkNotNull(presenterModule.createCheckInManager(pepperRepository, locationCache, progressDialogHelper, appNavigator, eventBus, preferencesStore, localizedResources, tenantSettingsManager, barcodeGenerator));
    }

    @Override // javax.inject.Provider
    public CheckInManager get() {
        // Providers are called left to right in argument order, each exactly once per call; an
        // exception from any of them stops the chain before the module is reached.
        return provideCheckInManager(this.module, this.repositoryProvider.get(), this.locationCacheProvider.get(), this.progressDialogHelperProvider.get(), this.navigatorProvider.get(), this.eventBusProvider.get(), this.preferencesProvider.get(), this.localizedResourcesProvider.get(), this.tenantSettingsProvider.get(), this.barcodeGeneratorProvider.get());
    }
}
