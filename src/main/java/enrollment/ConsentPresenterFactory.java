/*
 * Builds ConsentPresenter instances for dependency injection: get pulls one value from each of the
 * three providers and passes them to the constructor, so each call returns a new presenter. The
 * static create builds the factory itself, and newInstance builds a presenter from plain values.
 */
package enrollment;

import app.activity.feed.PepperRepository;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConsentPresenterFactory implements Factory<ConsentPresenter> {
  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<ProgressDialogHelper> loadingManagerProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public ConsentPresenterFactory(Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider) {
    super();
    this.sdkHelperProvider = sdkHelperProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * The providers are read on each call, not when the factory is constructed.
   */
  @Override public ConsentPresenter get() {
    return newInstance(this.sdkHelperProvider.get(), this.loadingManagerProvider.get(), this.resourceManagerProvider.get());
  }

  public static ConsentPresenterFactory create(Provider<PepperRepository> sdkHelper, Provider<ProgressDialogHelper> loadingManager, Provider<LocalizedResources> resourceManager) {
    return new ConsentPresenterFactory(sdkHelper, loadingManager, resourceManager);
  }

  /**
   * Takes the dependencies directly, for callers that already hold them rather than providers.
   */
  public static ConsentPresenter newInstance(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager) {
    return new ConsentPresenter(sdkHelper, loadingManager, resourceManager);
  }
}
