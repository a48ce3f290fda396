/*
 * Supplies LocationPresenter instances for dagger and keeps one Provider per constructor argument.
 * create and the constructor only store the providers, and nothing is resolved until get runs. get
 * resolves every provider and builds a new presenter through newInstance, which is also the direct
 * path for dependencies that are already resolved. The provider order in every method matches the
 * LocationPresenter constructor, so adding or reordering a dependency means changing all four
 * places together.
 */
package location;

import org.greenrobot.eventbus.EventBus;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import dagger.internal.Factory;

import app.navigation.AppNavigator;

import javax.inject.Provider;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.util2.ExternalAppLauncher;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
    /**
     * Each provider feeds the presenter field of the same name, except that resourceSourceProvider
     * feeds resourceProvider and stringSourceProvider feeds stringProvider.
     */
    public final Provider<EventBus> navigatorProvider;
    public final Provider<PepperRepository> locationServiceProvider;
    public final Provider<PreferencesStore> userManagerProvider;
    public final Provider<ProgressDialogHelper> resourceSourceProvider;
    public final Provider<ExternalAppLauncher> mapLauncherProvider;
    public final Provider<AppNavigator> callLauncherProvider;
    public final Provider<TenantSettingsManager> favouritesPolicyProvider;
    /**
     * Supplies the LocalizedResources used for the error and opening-hours strings.
     */
    public final Provider<LocalizedResources> stringSourceProvider;
    public final Provider<LocationCache> locationCacheProvider;

    /**
     * Only stores the providers and calls none of them here.
     */
    public LocationPresenterFactory(Provider<EventBus> navigatorProvider,
                                    Provider<PepperRepository> locationServiceProvider,
                                    Provider<PreferencesStore> userManagerProvider,
                                    Provider<ProgressDialogHelper> resourceSourceProvider,
                                    Provider<ExternalAppLauncher> mapLauncherProvider,
                                    Provider<AppNavigator> callLauncherProvider,
                                    Provider<TenantSettingsManager> favouritesPolicyProvider,
                                    Provider<LocalizedResources> stringSourceProvider,
                                    Provider<LocationCache> locationCacheProvider) {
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

    /**
     * Static entry point that forwards to the constructor with the arguments in the same order.
     */
    public static final LocationPresenterFactory create(Provider<EventBus> navigatorProvider,
                                                        Provider<PepperRepository> locationServiceProvider,
                                                        Provider<PreferencesStore> userManagerProvider,
                                                        Provider<ProgressDialogHelper> resourceSourceProvider,
                                                        Provider<ExternalAppLauncher> mapLauncherProvider,
                                                        Provider<AppNavigator> callLauncherProvider,
                                                        Provider<TenantSettingsManager> favouritesPolicyProvider,
                                                        Provider<LocalizedResources> stringSourceProvider,
                                                        Provider<LocationCache> locationCacheProvider) {
        LocationPresenterFactory locationPresenterFactory = new LocationPresenterFactory(navigatorProvider, locationServiceProvider, userManagerProvider, resourceSourceProvider, mapLauncherProvider, callLauncherProvider, favouritesPolicyProvider, stringSourceProvider, locationCacheProvider);
        return locationPresenterFactory;
    }

    /**
     * Constructs a presenter from resolved dependencies without using any provider, and each call
     * returns a new object.
     */
    public static final LocationPresenter newInstance(EventBus navigator, PepperRepository locationService, PreferencesStore userManager, ProgressDialogHelper resourceProvider, ExternalAppLauncher mapLauncher, AppNavigator callLauncher, TenantSettingsManager favouritesPolicy, LocalizedResources stringProvider, LocationCache locationCache) {
        LocationPresenter locationPresenter = new LocationPresenter(navigator, locationService, userManager, resourceProvider, mapLauncher, callLauncher, favouritesPolicy, stringProvider, locationCache);
        return locationPresenter;
    }

    /**
     * Calls each provider once, in constructor order, and passes the results to newInstance, so
     * every get yields a new presenter. Whether the dependencies are shared depends on what each
     * provider returns.
     */
    @Override
    public LocationPresenter get() {
        LocationPresenter instance = newInstance(this.navigatorProvider.get(), this.locationServiceProvider.get(), this.userManagerProvider.get(), this.resourceSourceProvider.get(), this.mapLauncherProvider.get(), this.callLauncherProvider.get(), this.favouritesPolicyProvider.get(), this.stringSourceProvider.get(), this.locationCacheProvider.get());
        return instance;
    }

}
