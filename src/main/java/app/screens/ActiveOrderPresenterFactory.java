/*
 * Builds ActiveOrderPresenter for Dagger. It holds one Provider for each constructor dependency,
 * and each get pulls a value from every provider and passes them to the constructor in the same
 * order. create wraps a set of providers in a new factory, and newInstance is the plain
 * constructor call that get delegates to.
 */
package app.screens;

import android.content.res.Resources;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.util2.OrderBill;

import app.payment.OrderPlacer;
import app.payment.ProgressDialogHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActiveOrderPresenterFactory implements Factory<ActiveOrderPresenter> {
  /**
   * The providers are stored, not resolved, so each dependency is fetched only when get is called.
   */
  public final Provider<PreferencesStore> orderManagerProvider;

  public final Provider<PepperRepository> locationRepositoryProvider;

  public final Provider<ProgressDialogHelper> progressProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<OrderPlacer> orderApiProvider;

  public final Provider<OrderBill> orderUtilsProvider;

  public ActiveOrderPresenterFactory(Provider<PreferencesStore> orderManagerProvider,
      Provider<PepperRepository> locationRepositoryProvider,
      Provider<ProgressDialogHelper> progressProvider, Provider<Resources> resourcesProvider,
      Provider<OrderPlacer> orderApiProvider, Provider<OrderBill> orderUtilsProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.progressProvider = progressProvider;
    this.resourcesProvider = resourcesProvider;
    this.orderApiProvider = orderApiProvider;
    this.orderUtilsProvider = orderUtilsProvider;
  }

  @Override
  public ActiveOrderPresenter get() {
    // Each call builds a new presenter; whether its dependencies are shared depends on the scopes
    // behind the providers.
    return newInstance(orderManagerProvider.get(), locationRepositoryProvider.get(), progressProvider.get(), resourcesProvider.get(), orderApiProvider.get(), orderUtilsProvider.get());
  }

  /**
   * The argument order must match the constructor: preferences, repository, progress helper,
   * resources, order placer, order bill.
   */
  public static ActiveOrderPresenterFactory create(
      Provider<PreferencesStore> orderManagerProvider,
      Provider<PepperRepository> locationRepositoryProvider,
      Provider<ProgressDialogHelper> progressProvider, Provider<Resources> resourcesProvider,
      Provider<OrderPlacer> orderApiProvider, Provider<OrderBill> orderUtilsProvider) {
    return new ActiveOrderPresenterFactory(orderManagerProvider, locationRepositoryProvider, progressProvider, resourcesProvider, orderApiProvider, orderUtilsProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the presenter without a factory
   * instance.
   */
  public static ActiveOrderPresenter newInstance(PreferencesStore orderManager,
      PepperRepository locationRepository, ProgressDialogHelper progressProvider,
      Resources resources, OrderPlacer orderApi, OrderBill orderUtils) {
    return new ActiveOrderPresenter(orderManager, locationRepository, progressProvider, resources, orderApi, orderUtils);
  }
}
