/*
 * Dagger factory that builds a RewardDetailsPresenter2 from three providers. It pulls a fresh
 * value from each provider on every get, so nothing is cached here.
 */
package reward.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.payment.LocalizedResources;

import app.util2.NetworkErrorHandler;

import app.activity.feed.PepperRepository;

public final class RewardDetailsPresenterFactory implements Factory<RewardDetailsPresenter2> {
  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<NetworkErrorHandler> rxUtilsProvider;

  public RewardDetailsPresenterFactory(
      Provider<PepperRepository> sdkHelperProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<NetworkErrorHandler> rxUtilsProvider) {
    this.sdkHelperProvider = sdkHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  @Override
  public RewardDetailsPresenter2 get() {
    // Provider values go in constructor order: repository, resources, then error handler.
    return newInstance(sdkHelperProvider.get(), resourceManagerProvider.get(), rxUtilsProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no presenter is built until get is called.
   */
  public static RewardDetailsPresenterFactory create(
      Provider<PepperRepository> sdkHelperProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<NetworkErrorHandler> rxUtilsProvider) {
    return new RewardDetailsPresenterFactory(sdkHelperProvider, resourceManagerProvider, rxUtilsProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static RewardDetailsPresenter2 newInstance(PepperRepository sdkHelper,
      LocalizedResources resourceManager, NetworkErrorHandler rxUtils) {
    return new RewardDetailsPresenter2(sdkHelper, resourceManager, rxUtils);
  }
}
