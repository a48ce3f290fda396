package location;

import bus.EventBus;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import di.Factory;

import app.navigation.AppNavigator;

import providers.Provider2;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.util2.ExternalAppLauncher;

/**
 * Each get call builds a new presenter from fresh provider values, pulled in constructor order.
 */
public final class LocationPresenterFactory implements Factory<LocationPresenter> {
    public final Provider2<EventBus> navigatorProvider;
    public final Provider2<PepperRepository> locationServiceProvider;
    public final Provider2<PreferencesStore> userManagerProvider;
    public final Provider2<ProgressDialogHelper> resourceSourceProvider;
    public final Provider2<ExternalAppLauncher> mapLauncherProvider;
    public final Provider2<AppNavigator> callLauncherProvider;
    public final Provider2<TenantSettingsManager> favouritesPolicyProvider;
    public final Provider2<LocalizedResources> stringSourceProvider;
    public final Provider2<LocationCache> locationCacheProvider;

    public LocationPresenterFactory(Provider2<EventBus> navigatorProvider,
                                    Provider2<PepperRepository> locationServiceProvider,
                                    Provider2<PreferencesStore> userManagerProvider,
                                    Provider2<ProgressDialogHelper> resourceSourceProvider,
                                    Provider2<ExternalAppLauncher> mapLauncherProvider,
                                    Provider2<AppNavigator> callLauncherProvider,
                                    Provider2<TenantSettingsManager> favouritesPolicyProvider,
                                    Provider2<LocalizedResources> stringSourceProvider,
                                    Provider2<LocationCache> locationCacheProvider) {
        this.navigatorProvider = navigatorProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.resourceSourceProvider = resourceSourceProvider;
        this.mapLauncherProvider = mapLauncherProvider;
        this.callLauncherProvider = callLauncherProvider;
        this.favouritesPolicyProvider = favouritesPolicyProvider;
        this.stringSourceProvider = stringSourceProvider;
        this.locationCacheProvider = locationCacheProvider;
    }

    public static final LocationPresenterFactory create(Provider2<EventBus> navigatorProvider,
                                                        Provider2<PepperRepository> locationServiceProvider,
                                                        Provider2<PreferencesStore> userManagerProvider,
                                                        Provider2<ProgressDialogHelper> resourceSourceProvider,
                                                        Provider2<ExternalAppLauncher> mapLauncherProvider,
                                                        Provider2<AppNavigator> callLauncherProvider,
                                                        Provider2<TenantSettingsManager> favouritesPolicyProvider,
                                                        Provider2<LocalizedResources> stringSourceProvider,
                                                        Provider2<LocationCache> locationCacheProvider) {
        LocationPresenterFactory locationPresenterFactory = new LocationPresenterFactory(navigatorProvider, locationServiceProvider, userManagerProvider, resourceSourceProvider, mapLauncherProvider, callLauncherProvider, favouritesPolicyProvider, stringSourceProvider, locationCacheProvider);
        return locationPresenterFactory;
    }

    public static final LocationPresenter newInstance(EventBus navigator, PepperRepository locationService, PreferencesStore userManager, ProgressDialogHelper resourceProvider, ExternalAppLauncher mapLauncher, AppNavigator callLauncher, TenantSettingsManager favouritesPolicy, LocalizedResources stringProvider, LocationCache locationCache) {
        LocationPresenter locationPresenter = new LocationPresenter(navigator, locationService, userManager, resourceProvider, mapLauncher, callLauncher, favouritesPolicy, stringProvider, locationCache);
        return locationPresenter;
    }

    @Override
    public LocationPresenter get() {
        LocationPresenter instance = newInstance(this.navigatorProvider.get(), this.locationServiceProvider.get(), this.userManagerProvider.get(), this.resourceSourceProvider.get(), this.mapLauncherProvider.get(), this.callLauncherProvider.get(), this.favouritesPolicyProvider.get(), this.stringSourceProvider.get(), this.locationCacheProvider.get());
        return instance;
    }

}
