package app.locations.ui;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;

import mk.a_2;

import zj.c_2;

/**
 * Every get() builds a new LocationsPresenterImpl, so each caller gets its own presenter rather
 * than a shared one.
 */
public final class LocationsPresenterFactory implements c_2<LocationsPresenterImpl> {
  public final a_2<PreferencesStore> storageHelperProvider;

  public final a_2<PepperRepository> sdkHelperProvider;

  public final a_2<LocalizedResources> resourceManagerProvider;

  public final a_2<LocationCache> currentSessionProvider;

  public LocationsPresenterFactory(a_2<PreferencesStore> storageHelperProvider,
      a_2<PepperRepository> sdkHelperProvider,
      a_2<LocalizedResources> resourceManagerProvider,
      a_2<LocationCache> currentSessionProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.currentSessionProvider = currentSessionProvider;
  }

  @Override
  public LocationsPresenterImpl get() {
    // Each provider is asked once per call, in the same order as the presenter constructor's
    // arguments.
    return newInstance(storageHelperProvider.get(), sdkHelperProvider.get(), resourceManagerProvider.get(), currentSessionProvider.get());
  }

  public static LocationsPresenterFactory create(
      a_2<PreferencesStore> storageHelperProvider,
      a_2<PepperRepository> sdkHelperProvider,
      a_2<LocalizedResources> resourceManagerProvider,
      a_2<LocationCache> currentSessionProvider) {
    return new LocationsPresenterFactory(storageHelperProvider, sdkHelperProvider, resourceManagerProvider, currentSessionProvider);
  }

  /**
   * Builds the presenter directly, without providers. Argument order must match the
   * LocationsPresenterImpl constructor.
   */
  public static LocationsPresenterImpl newInstance(PreferencesStore storageHelper,
      PepperRepository sdkHelper, LocalizedResources resourceManager, LocationCache currentSession) {
    return new LocationsPresenterImpl(storageHelper, sdkHelper, resourceManager, currentSession);
  }
}
