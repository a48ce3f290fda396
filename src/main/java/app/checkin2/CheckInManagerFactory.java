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

import app.provider.Provider2;

import app.eventbus.EventBus;

import app.di.Factory;
import app.di.Preconditions;

/**
 * Holds one provider per dependency and resolves them all again on each get() call, so each call
 * asks the presenter module for a new manager.
 */
public final class CheckInManagerFactory implements Factory<CheckInManager> {
    public final PresenterModule module;
    public final Provider2<PepperRepository> repositoryProvider;
    public final Provider2<LocationCache> locationCacheProvider;
    public final Provider2<ProgressDialogHelper> progressDialogHelperProvider;
    public final Provider2<AppNavigator> navigatorProvider;
    public final Provider2<EventBus> eventBusProvider;
    public final Provider2<PreferencesStore> preferencesProvider;
    public final Provider2<LocalizedResources> localizedResourcesProvider;
    public final Provider2<TenantSettingsManager> tenantSettingsProvider;
    public final Provider2<BarcodeGenerator> barcodeGeneratorProvider;

    /**
     * Parameter order must match the field assignments and provideCheckInManager's arguments;
     * swapping two providers of the same type compiles silently.
     */
    public CheckInManagerFactory(PresenterModule presenterModule, Provider2<PepperRepository> provider2, Provider2<LocationCache> provider22, Provider2<ProgressDialogHelper> provider23, Provider2<AppNavigator> provider24, Provider2<EventBus> provider25, Provider2<PreferencesStore> provider26, Provider2<LocalizedResources> provider27, Provider2<TenantSettingsManager> provider28, Provider2<BarcodeGenerator> provider29) {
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

    public static CheckInManagerFactory create(PresenterModule presenterModule, Provider2<PepperRepository> provider2, Provider2<LocationCache> provider22, Provider2<ProgressDialogHelper> provider23, Provider2<AppNavigator> provider24, Provider2<EventBus> provider25, Provider2<PreferencesStore> provider26, Provider2<LocalizedResources> provider27, Provider2<TenantSettingsManager> provider28, Provider2<BarcodeGenerator> provider29) {
        return new CheckInManagerFactory(presenterModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29);
    }

    /**
     * Static path usable without a factory instance; fails fast if the module returns null.
     */
    public static CheckInManager provideCheckInManager(PresenterModule presenterModule, PepperRepository pepperRepository, LocationCache locationCache, ProgressDialogHelper progressDialogHelper, AppNavigator appNavigator, EventBus eventBus, PreferencesStore preferencesStore, LocalizedResources localizedResources, TenantSettingsManager tenantSettingsManager, BarcodeGenerator barcodeGenerator) {
        return Preconditions.checkNotNull(presenterModule.createCheckInManager(pepperRepository, locationCache, progressDialogHelper, appNavigator, eventBus, preferencesStore, localizedResources, tenantSettingsManager, barcodeGenerator));
    }

    /**
     * Every provider's get() is called on each request, so scoping depends on the providers
     * themselves.
     */
    @Override // app.provider.Provider2
    public CheckInManager get() {
        return provideCheckInManager(this.module, this.repositoryProvider.get(), this.locationCacheProvider.get(), this.progressDialogHelperProvider.get(), this.navigatorProvider.get(), this.eventBusProvider.get(), this.preferencesProvider.get(), this.localizedResourcesProvider.get(), this.tenantSettingsProvider.get(), this.barcodeGeneratorProvider.get());
    }
}
