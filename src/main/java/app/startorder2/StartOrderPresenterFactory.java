/*
 * Dagger factory that builds StartOrderPresenter2 from six providers. get resolves each provider
 * at call time and hands the values to newStartOrderPresenter, which calls the constructor. create
 * is the static way to build the factory itself. No instance is cached, so each get yields a new
 * presenter. Each new presenter has its own selection subscription, which sends an empty location
 * context to the parent presenter.
 */
package app.startorder2;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.ProgressDialogHelper;
import app.startorder.StartOrderBasePresenter;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartOrderPresenterFactory implements Factory<StartOrderPresenter2> {
  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<app.activity.feed.LocationCache> currentSessionProvider;

  public final Provider<PreferencesStore> storageHelperProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public final Provider<ProgressDialogHelper> loadingManagerProvider;

  public final Provider<StartOrderBasePresenter> parentPresenterProvider;

  public StartOrderPresenterFactory(
      Provider<PepperRepository> sdkHelperProvider,
      Provider<app.activity.feed.LocationCache> currentSessionProvider,
      Provider<PreferencesStore> storageHelperProvider,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<ProgressDialogHelper> loadingManagerProvider,
      Provider<StartOrderBasePresenter> parentPresenterProvider) {
    this.sdkHelperProvider = sdkHelperProvider;
    this.currentSessionProvider = currentSessionProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.configDataManagerProvider = configDataManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.parentPresenterProvider = parentPresenterProvider;
  }

  /**
   * Providers are queried on every call, in constructor-argument order; a provider that creates
   * new objects gives each presenter fresh dependencies.
   */
  @Override
  public StartOrderPresenter2 get() {
    return newStartOrderPresenter(
            sdkHelperProvider.get(),
        currentSessionProvider.get(),
        storageHelperProvider.get(),
        configDataManagerProvider.get(),
        loadingManagerProvider.get(),
        parentPresenterProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the providers are stored, not queried, until get is
   * called.
   */
  public static StartOrderPresenterFactory create(
      Provider<PepperRepository> sdkHelperProvider,
      Provider<app.activity.feed.LocationCache> currentSessionProvider,
      Provider<PreferencesStore> storageHelperProvider,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<ProgressDialogHelper> loadingManagerProvider,
      Provider<StartOrderBasePresenter> parentPresenterProvider) {
    return new StartOrderPresenterFactory(
        sdkHelperProvider,
        currentSessionProvider,
        storageHelperProvider,
        configDataManagerProvider,
        loadingManagerProvider,
        parentPresenterProvider);
  }

  /**
   * Builds a presenter straight from resolved dependencies, without providers; the argument order
   * must match the StartOrderPresenter2 constructor, since three of the parameters share the same
   * position pattern of feed types.
   */
  public static StartOrderPresenter2 newStartOrderPresenter(
      PepperRepository sdkHelper,
      LocationCache currentSession,
      PreferencesStore storageHelper,
      TenantSettingsManager configDataManager,
      ProgressDialogHelper loadingManager,
      StartOrderBasePresenter parentPresenter) {
    return new StartOrderPresenter2(
        sdkHelper,
        currentSession,
        storageHelper,
        configDataManager,
        loadingManager,
        parentPresenter);
  }
}
