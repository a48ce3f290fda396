/*
 * Builds BasketPresenterImpl objects for dagger. It keeps one Provider per constructor argument,
 * and each get asks every provider for a value and passes the ten results to the presenter
 * constructor in a fixed order. create and the constructor take the same ten providers in the same
 * order, while newInstance takes already resolved values. Each field's Provider type, not its
 * name, tells what it supplies; for example, sessionProvider supplies a PreferencesStore.
 */
package app.basket;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import dagger.internal.Factory;
import app.payment.BasketModel;
import app.payment.OrderPlacer;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;
import javax.inject.Provider;

import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;

public final class BasketPresenterFactory implements Factory<BasketPresenterImpl> {
  public final Provider<PreferencesStore> sessionProvider;

  public final Provider<PepperRepository> navigatorProvider;

  public final Provider<OrderPlacer> apiProvider;

  public final Provider<ProgressDialogHelper> cacheProvider;

  public final Provider<BasketModel> rewardsProvider;

  public final Provider<FavouriteItemResolver> orderProvider;

  public final Provider<TopUpManager> topUpManagerProvider;

  public final Provider<PrepayChecker> settingsProvider;

  public final Provider<TenantSettingsManager> managerProvider;

  public final Provider<TipCalculator> tenantProvider;

  /**
   * Parameter order must match create and the argument order in get; orderProvider2 is stored as
   * orderProvider.
   */
  public BasketPresenterFactory(
      Provider<PreferencesStore> sessionProvider,
      Provider<PepperRepository> navigatorProvider,
      Provider<OrderPlacer> apiProvider,
      Provider<ProgressDialogHelper> cacheProvider,
      Provider<BasketModel> rewardsProvider,
      Provider<FavouriteItemResolver> orderProvider2,
      Provider<TopUpManager> topUpManagerProvider,
      Provider<PrepayChecker> settingsProvider,
      Provider<TenantSettingsManager> managerProvider,
      Provider<TipCalculator> tenantProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.rewardsProvider = rewardsProvider;
    this.orderProvider = orderProvider2;
    this.topUpManagerProvider = topUpManagerProvider;
    this.settingsProvider = settingsProvider;
    this.managerProvider = managerProvider;
    this.tenantProvider = tenantProvider;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static BasketPresenterFactory create(
      Provider<PreferencesStore> sessionProvider,
      Provider<PepperRepository> navigatorProvider,
      Provider<OrderPlacer> apiProvider,
      Provider<ProgressDialogHelper> cacheProvider,
      Provider<BasketModel> rewardsProvider,
      Provider<FavouriteItemResolver> orderProvider2,
      Provider<TopUpManager> topUpManagerProvider,
      Provider<PrepayChecker> settingsProvider,
      Provider<TenantSettingsManager> managerProvider,
      Provider<TipCalculator> tenantProvider) {
    return new BasketPresenterFactory(
        sessionProvider,
        navigatorProvider,
        apiProvider,
        cacheProvider,
        rewardsProvider,
        orderProvider2,
        topUpManagerProvider,
        settingsProvider,
        managerProvider,
        tenantProvider);
  }

  /**
   * Argument i fills constructor position i; the ninth parameter, tenant, is a
   * TenantSettingsManager and the tenth, manager, is a TipCalculator.
   */
  public static BasketPresenterImpl newInstance(
      PreferencesStore session,
      PepperRepository navigator,
      OrderPlacer api,
      ProgressDialogHelper cache,
      BasketModel rewards,
      FavouriteItemResolver order2,
      TopUpManager topUpManager,
      PrepayChecker settings,
      TenantSettingsManager tenant,
      TipCalculator manager) {
    return new BasketPresenterImpl(session, navigator, api, cache, rewards, order2, topUpManager, settings, tenant, manager);
  }

  @Override
  public BasketPresenterImpl get() {
    // Builds a new BasketPresenterImpl on each call and queries the providers in field order to
    // match newInstance, so managerProvider, which supplies a TenantSettingsManager, fills the
    // ninth slot and tenantProvider, which supplies a TipCalculator, fills the tenth.
    return newInstance(
        sessionProvider.get(),
        navigatorProvider.get(),
        apiProvider.get(),
        cacheProvider.get(),
        rewardsProvider.get(),
        orderProvider.get(),
        topUpManagerProvider.get(),
        settingsProvider.get(),
        managerProvider.get(),
        tenantProvider.get());
  }
}
