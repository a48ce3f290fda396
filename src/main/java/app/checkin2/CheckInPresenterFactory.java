/*
 * Builds CheckInPresenter instances from one Provider for each constructor argument. create and
 * the constructor only store the providers. Each get() call asks every provider for a value, in
 * constructor order, and passes them to newInstance, which calls the presenter constructor
 * directly. Every get() therefore returns a new presenter, while whether the collaborators are
 * shared depends on what each Provider returns.
 */
package app.checkin2;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.layouts.LayoutManager;
import app.navigation.AppNavigator;
import app.payment.FcmTokenManager;
import app.payment.LocalizedResources;
import app.payment.OrderPlacer;
import app.payment.ReviewManager;
import app.theme.TemplatedUiSettings;

import org.greenrobot.eventbus.EventBus;

import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Factory, so callers obtain presenters only through get(); the factory holds no
 * presenter itself.
 */
public final class CheckInPresenterFactory implements Factory<CheckInPresenter> {
  /**
   * The fifteen providers are declared in the same order as CheckInPresenter's constructor
   * parameters, which is the order get() reads them.
   */
  public final Provider<PreferencesStore> storageHelperProvider;

  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<LocationCache> currentSessionProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<TemplatedUiSettings> templatedUiSettingsProvider;

  public final Provider<CheckInManager> checkInManagerProvider;

  public final Provider<AppNavigator> navigationCallbackProvider;

  public final Provider<LayoutManager> layoutFetcherProvider;

  public final Provider<PrepayChecker> paymentModeManagerProvider;

  public final Provider<TopUpManager> topUpManagerProvider;

  public final Provider<OrderPlacer> appStateProvider;

  public final Provider<FcmTokenManager> consentManagerProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public final Provider<ReviewManager> settingsStoreProvider;

  /**
   * Stores the providers without checking them; a null provider fails only when get() reaches it.
   */
  public CheckInPresenterFactory(Provider<PreferencesStore> storageHelperProvider,
      Provider<PepperRepository> sdkHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<LocationCache> currentSessionProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<TemplatedUiSettings> templatedUiSettingsProvider,
      Provider<CheckInManager> checkInManagerProvider,
      Provider<AppNavigator> navigationCallbackProvider,
      Provider<LayoutManager> layoutFetcherProvider,
      Provider<PrepayChecker> paymentModeManagerProvider,
      Provider<TopUpManager> topUpManagerProvider, Provider<OrderPlacer> appStateProvider,
      Provider<FcmTokenManager> consentManagerProvider,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<ReviewManager> settingsStoreProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.currentSessionProvider = currentSessionProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.templatedUiSettingsProvider = templatedUiSettingsProvider;
    this.checkInManagerProvider = checkInManagerProvider;
    this.navigationCallbackProvider = navigationCallbackProvider;
    this.layoutFetcherProvider = layoutFetcherProvider;
    this.paymentModeManagerProvider = paymentModeManagerProvider;
    this.topUpManagerProvider = topUpManagerProvider;
    this.appStateProvider = appStateProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Static wrapper around the constructor; the arguments are passed through in the same order.
   */
  public static CheckInPresenterFactory create(Provider<PreferencesStore> storageHelperProvider,
      Provider<PepperRepository> sdkHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<LocationCache> currentSessionProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<TemplatedUiSettings> templatedUiSettingsProvider,
      Provider<CheckInManager> checkInManagerProvider,
      Provider<AppNavigator> navigationCallbackProvider,
      Provider<LayoutManager> layoutFetcherProvider,
      Provider<PrepayChecker> paymentModeManagerProvider,
      Provider<TopUpManager> topUpManagerProvider, Provider<OrderPlacer> appStateProvider,
      Provider<FcmTokenManager> consentManagerProvider,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<ReviewManager> settingsStoreProvider) {
    return new CheckInPresenterFactory(storageHelperProvider, sdkHelperProvider, eventBusProvider, currentSessionProvider, resourceManagerProvider, templatedUiSettingsProvider, checkInManagerProvider, navigationCallbackProvider, layoutFetcherProvider, paymentModeManagerProvider, topUpManagerProvider, appStateProvider, consentManagerProvider, configDataManagerProvider, settingsStoreProvider);
  }

  /**
   * Each of the fifteen parameter types is distinct, so passing arguments to the presenter
   * constructor in the wrong order would not compile. The same holds for calls into this method.
   */
  public static CheckInPresenter newInstance(PreferencesStore storageHelper,
      PepperRepository pepperSdkHelper, EventBus eventBus, LocationCache currentSession,
      LocalizedResources resourceManager, TemplatedUiSettings templatedUiSettings,
      CheckInManager checkInManager, AppNavigator navigationCallback, LayoutManager layoutFetcher,
      PrepayChecker paymentModeManager, TopUpManager topUpManager, OrderPlacer appState,
      FcmTokenManager consentManager, TenantSettingsManager configDataManager,
      ReviewManager settingsStore) {
    // Creates a new presenter on each call; nothing is cached here.
    return new CheckInPresenter(storageHelper, pepperSdkHelper, eventBus, currentSession, resourceManager, templatedUiSettings, checkInManager, navigationCallback, layoutFetcher, paymentModeManager, topUpManager, appState, consentManager, configDataManager, settingsStore);
  }

  @Override
  public CheckInPresenter get() {
    // Calls each provider's get() once per invocation, left to right. Any exception a provider
    // throws stops construction before the presenter exists.
    return newInstance(storageHelperProvider.get(), sdkHelperProvider.get(), eventBusProvider.get(), currentSessionProvider.get(), resourceManagerProvider.get(), templatedUiSettingsProvider.get(), checkInManagerProvider.get(), navigationCallbackProvider.get(), layoutFetcherProvider.get(), paymentModeManagerProvider.get(), topUpManagerProvider.get(), appStateProvider.get(), consentManagerProvider.get(), configDataManagerProvider.get(), settingsStoreProvider.get());
  }
}
