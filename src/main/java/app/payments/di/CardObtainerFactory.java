/*
 * Supplies a CardProvider for dependency injection by holding the payment module and eight
 * providers. Each get() call fetches one value from every provider and hands them, with the
 * module, to provideCardObtainer, which delegates to PaymentModule.provideCardObtainer; the module
 * then picks the concrete obtainer from the tenant's payments provider. The static create and
 * provideCardObtainer methods give the same construction without a factory instance.
 */
package app.payments.di;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.payment.PaymentProcessor;
import app.payment.ProgressDialogHelper;
import app.theme.UiDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import torbetix.CardProvider;

public final class CardObtainerFactory implements Factory<CardProvider> {
  /**
   * The module is passed in, not created here, and its shown provide methods keep no fields of
   * their own.
   */
  public final PaymentModule module;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public final Provider<BaseActivity<?, ?, ?>> activityProvider;

  public final Provider<PaymentProcessor> paymentSDKHelperProvider;

  public final Provider<EventBus> busProvider;

  public final Provider<ProgressDialogHelper> uiLoadingManagerProvider;

  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<UiDecorator> uiDecoratorProvider;

  public final Provider<PreferencesStore> storageHelperProvider;

  /**
   * The module is stored directly while every other dependency is held as a Provider, so each is
   * looked up again on every get().
   */
  public CardObtainerFactory(PaymentModule module,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<BaseActivity<?, ?, ?>> activityProvider,
      Provider<PaymentProcessor> paymentSDKHelperProvider, Provider<EventBus> busProvider,
      Provider<ProgressDialogHelper> uiLoadingManagerProvider,
      Provider<PepperRepository> sdkHelperProvider, Provider<UiDecorator> uiDecoratorProvider,
      Provider<PreferencesStore> storageHelperProvider) {
    this.module = module;
    this.configDataManagerProvider = configDataManagerProvider;
    this.activityProvider = activityProvider;
    this.paymentSDKHelperProvider = paymentSDKHelperProvider;
    this.busProvider = busProvider;
    this.uiLoadingManagerProvider = uiLoadingManagerProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.uiDecoratorProvider = uiDecoratorProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public CardProvider get() {
    // All eight providers are called on every get(), even though the chosen obtainer uses only
    // some of them, and the arguments must stay in the order of provideCardObtainer's parameters.
    return provideCardObtainer(module, configDataManagerProvider.get(), activityProvider.get(), paymentSDKHelperProvider.get(), busProvider.get(), uiLoadingManagerProvider.get(), sdkHelperProvider.get(), uiDecoratorProvider.get(), storageHelperProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is fetched until get() is called.
   */
  public static CardObtainerFactory create(PaymentModule module,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<BaseActivity<?, ?, ?>> activityProvider,
      Provider<PaymentProcessor> paymentSDKHelperProvider, Provider<EventBus> busProvider,
      Provider<ProgressDialogHelper> uiLoadingManagerProvider,
      Provider<PepperRepository> sdkHelperProvider, Provider<UiDecorator> uiDecoratorProvider,
      Provider<PreferencesStore> storageHelperProvider) {
    return new CardObtainerFactory(module, configDataManagerProvider, activityProvider, paymentSDKHelperProvider, busProvider, uiLoadingManagerProvider, sdkHelperProvider, uiDecoratorProvider, storageHelperProvider);
  }

  public static CardProvider provideCardObtainer(PaymentModule module,
      TenantSettingsManager configDataManager, BaseActivity<?, ?, ?> activity,
      PaymentProcessor paymentSDKHelper, EventBus bus, ProgressDialogHelper uiLoadingManager,
      PepperRepository sdkHelper, UiDecorator uiDecorator, PreferencesStore storageHelper) {
    // checkNotNullFromProvides throws if the module returns null, so a null CardProvider is never
    // injected; an unsupported payments provider already fails earlier with the module's
    // IllegalArgumentException.
    return Preconditions.checkNotNullFromProvides(module.provideCardObtainer(configDataManager, activity, paymentSDKHelper, bus, uiLoadingManager, sdkHelper, uiDecorator, storageHelper));
  }
}
