package app.basket;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.factory.InstanceFactory;
import app.payment.BasketModel;
import app.payment.OrderPlacer;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;
import app.provider.Provider2;

import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;

/**
 * Supplies BasketPresenterImpl instances for injection, with one provider held for each
 * constructor dependency of the presenter.
 */
public final class BasketPresenterFactory implements InstanceFactory<BasketPresenterImpl> {
  public final Provider2<PreferencesStore> sessionProvider;

  public final Provider2<PepperRepository> navigatorProvider;

  public final Provider2<OrderPlacer> apiProvider;

  public final Provider2<ProgressDialogHelper> cacheProvider;

  public final Provider2<BasketModel> rewardsProvider;

  public final Provider2<FavouriteItemResolver> orderProvider;

  public final Provider2<TopUpManager> topUpManagerProvider;

  public final Provider2<PrepayChecker> settingsProvider;

  public final Provider2<TenantSettingsManager> managerProvider;

  public final Provider2<TipCalculator> tenantProvider;

  /**
   * Each argument is stored in the field of the same type, so the field name is not a guide to
   * what it holds; go by the generic type.
   */
  public BasketPresenterFactory(
      Provider2<PreferencesStore> sessionProvider,
      Provider2<PepperRepository> navigatorProvider,
      Provider2<OrderPlacer> apiProvider,
      Provider2<ProgressDialogHelper> cacheProvider,
      Provider2<BasketModel> rewardsProvider,
      Provider2<FavouriteItemResolver> orderProvider2,
      Provider2<TopUpManager> topUpManagerProvider,
      Provider2<PrepayChecker> settingsProvider,
      Provider2<TenantSettingsManager> managerProvider,
      Provider2<TipCalculator> tenantProvider) {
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
   * Static entry point that mirrors the constructor, so callers can build the factory without
   * using new directly.
   */
  public static BasketPresenterFactory create(
      Provider2<PreferencesStore> sessionProvider,
      Provider2<PepperRepository> navigatorProvider,
      Provider2<OrderPlacer> apiProvider,
      Provider2<ProgressDialogHelper> cacheProvider,
      Provider2<BasketModel> rewardsProvider,
      Provider2<FavouriteItemResolver> orderProvider2,
      Provider2<TopUpManager> topUpManagerProvider,
      Provider2<PrepayChecker> settingsProvider,
      Provider2<TenantSettingsManager> managerProvider,
      Provider2<TipCalculator> tenantProvider) {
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
   * Arguments are passed on in the exact order of the BasketPresenterImpl constructor. Reordering
   * here, or reordering that constructor's parameters, would swap dependencies at any position
   * where two types fit.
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

  /**
   * Calls get() on every provider each time, so each call builds a new presenter. Whether the
   * dependencies are shared depends on how each provider is scoped.
   */
  @Override
  public BasketPresenterImpl get() {
    // The TenantSettingsManager provider goes to the ninth slot and the TipCalculator provider to
    // the tenth, matching the types that newInstance declares.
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
