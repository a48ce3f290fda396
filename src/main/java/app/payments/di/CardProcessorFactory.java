/*
 * Supplies a PaymentMethodRepository for dependency injection: get() fetches a PepperRepository, a
 * PreferencesStore and a ProgressDialogHelper from the stored providers and passes them to
 * PaymentModule.provideCardProcessor, which builds a new repository on each call.
 */
package app.payments.di;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import payment.PaymentMethodRepository;
import app.payment.ProgressDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardProcessorFactory implements Factory<PaymentMethodRepository> {
  public final PaymentModule module;

  public final Provider<PepperRepository> sdkHelperProvider;

  public final Provider<PreferencesStore> storageHelperProvider;

  public final Provider<ProgressDialogHelper> uiLoadingManagerProvider;

  public CardProcessorFactory(PaymentModule module, Provider<PepperRepository> sdkHelperProvider,
      Provider<PreferencesStore> storageHelperProvider,
      Provider<ProgressDialogHelper> uiLoadingManagerProvider) {
    this.module = module;
    this.sdkHelperProvider = sdkHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.uiLoadingManagerProvider = uiLoadingManagerProvider;
  }

  @Override
  public PaymentMethodRepository get() {
    // The three providers are asked on every get(), so any reuse of their values depends on how
    // those providers are scoped.
    return provideCardProcessor(module, sdkHelperProvider.get(), storageHelperProvider.get(), uiLoadingManagerProvider.get());
  }

  /**
   * Only stores the module and providers; no dependency is fetched until get().
   */
  public static CardProcessorFactory create(PaymentModule module,
      Provider<PepperRepository> sdkHelperProvider,
      Provider<PreferencesStore> storageHelperProvider,
      Provider<ProgressDialogHelper> uiLoadingManagerProvider) {
    return new CardProcessorFactory(module, sdkHelperProvider, storageHelperProvider, uiLoadingManagerProvider);
  }

  public static PaymentMethodRepository provideCardProcessor(PaymentModule module,
      PepperRepository sdkHelper, PreferencesStore storageHelper,
      ProgressDialogHelper uiLoadingManager) {
    // checkNotNullFromProvides throws if the module returns null; the module's own checks already
    // throw for any null argument.
    return Preconditions.checkNotNullFromProvides(module.provideCardProcessor(sdkHelper, storageHelper, uiLoadingManager));
  }
}
