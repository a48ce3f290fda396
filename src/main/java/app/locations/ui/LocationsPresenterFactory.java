/*
 * Dagger factory that builds LocationsPresenterImpl from four providers. get() reads each provider
 * once per call and constructs a new presenter, create() only stores the providers, and
 * newInstance() builds from values already in hand. All three paths pass the arguments in the
 * order the presenter constructor expects.
 */
package app.locations.ui;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationsPresenterFactory implements Factory<LocationsPresenterImpl> {
  public final Provider<PreferencesStore> storageHelperProvider;

  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<LocationCache> currentSessionProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when get() is called.
   */
  public LocationsPresenterFactory(Provider<PreferencesStore> storageHelperProvider,
      Provider<PepperRepository> sdkHelperProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<LocationCache> currentSessionProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.currentSessionProvider = currentSessionProvider;
  }

  @Override
  public LocationsPresenterImpl get() {
    // Each call returns a distinct presenter, so its subjects and subscriptions stay separate from
    // any other.
    return newInstance(storageHelperProvider.get(), sdkHelperProvider.get(), resourceManagerProvider.get(), currentSessionProvider.get());
  }

  public static LocationsPresenterFactory create(
      Provider<PreferencesStore> storageHelperProvider,
      Provider<PepperRepository> sdkHelperProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<LocationCache> currentSessionProvider) {
    return new LocationsPresenterFactory(storageHelperProvider, sdkHelperProvider, resourceManagerProvider, currentSessionProvider);
  }

  public static LocationsPresenterImpl newInstance(PreferencesStore storageHelper,
      PepperRepository sdkHelper, LocalizedResources resourceManager, LocationCache currentSession) {
    return new LocationsPresenterImpl(storageHelper, sdkHelper, resourceManager, currentSession);
  }
}
