/*
 * Builds PreOrderCheckoutPresenter instances for Dagger. The factory keeps fourteen providers, and
 * on each get() it asks every one of them for an instance and passes the results, in a fixed
 * order, to newInstance, which calls the presenter constructor. create builds a factory from the
 * same providers, and newInstance builds a presenter from ready-made instances without going
 * through providers. No provider is queried until get() runs.
 */
package app.preorder.checkout;

import app.checkout2.PaymentHelper;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import dagger.internal.Factory;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.ReviewManager;
import app.payment.TipCalculator;

import preorder3.PreOrderPresenterBase;

import javax.inject.Provider;

import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

/**
 * Holds no state besides the final providers, so one factory can serve any number of get() calls,
 * and each call returns a separate presenter.
 */
public final class CheckoutPresenterFactory implements Factory<PreOrderCheckoutPresenter> {
  public final Provider<TenantSettingsManager> configDataManager;

  public final Provider<TipCalculator> tipManager;

  public final Provider<GooglePayManager> googlePayManager;
  public final Provider<PayByBankManager> payByBankManager;

  public final Provider<PreferencesStore> storageHelper;

  public final Provider<PaymentMethodManager> paymentMethodManager;

  public final Provider<PaymentHelper> checkoutHelper;

  public final Provider<CredentialManager> credentialUtils;

  public final Provider<LocalizedResources> resourceManager;

  /**
   * The presenter constructor receives these by position, in the order the fields are declared, so
   * adding, removing or reordering one must be done in the constructor, create, newInstance and
   * get together, or the calls between them stop matching.
   */
  public final Provider<ProgressDialogHelper> cartManager;

  public final Provider<PreOrderUseCase> preOrderUseCase;

  public final Provider<NetworkErrorHandler> loyaltyManager;

  public final Provider<ReviewManager> analyticsTracker;

  public final Provider<PreOrderPresenterBase> featureFlags;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory resolves no
   * dependency.
   */
  public CheckoutPresenterFactory(
      Provider<TenantSettingsManager> configDataManager,
      Provider<TipCalculator> tipManager, Provider<GooglePayManager> googlePayManager, Provider<PayByBankManager> payByBankManager,
      Provider<PreferencesStore> storageHelper,
      Provider<PaymentMethodManager> paymentMethodManager,
      Provider<PaymentHelper> checkoutHelper,
      Provider<CredentialManager> credentialUtils,
      Provider<LocalizedResources> resourceManager,
      Provider<ProgressDialogHelper> cartManager,
      Provider<PreOrderUseCase> preOrderUseCase, Provider<NetworkErrorHandler> loyaltyManager,
      Provider<ReviewManager> analyticsTracker, Provider<PreOrderPresenterBase> featureFlags) {
    this.configDataManager = configDataManager;
    this.tipManager = tipManager;
    this.googlePayManager = googlePayManager;
    this.payByBankManager = payByBankManager;
    this.storageHelper = storageHelper;
    this.paymentMethodManager = paymentMethodManager;
    this.checkoutHelper = checkoutHelper;
    this.credentialUtils = credentialUtils;
    this.resourceManager = resourceManager;
    this.cartManager = cartManager;
    this.preOrderUseCase = preOrderUseCase;
    this.loyaltyManager = loyaltyManager;
    this.analyticsTracker = analyticsTracker;
    this.featureFlags = featureFlags;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and just forwards them.
   */
  public static CheckoutPresenterFactory create(
      Provider<TenantSettingsManager> configDataManager,
      Provider<TipCalculator> tipManager, Provider<GooglePayManager> googlePayManager, Provider<PayByBankManager> payByBankManager,
      Provider<PreferencesStore> storageHelper,
      Provider<PaymentMethodManager> paymentMethodManager,
      Provider<PaymentHelper> checkoutHelper,
      Provider<CredentialManager> credentialUtils,
      Provider<LocalizedResources> resourceManager,
      Provider<ProgressDialogHelper> cartManager,
      Provider<PreOrderUseCase> preOrderUseCase, Provider<NetworkErrorHandler> loyaltyManager,
      Provider<ReviewManager> analyticsTracker, Provider<PreOrderPresenterBase> featureFlags) {
    return new CheckoutPresenterFactory(configDataManager, tipManager, googlePayManager, payByBankManager,
        storageHelper, paymentMethodManager, checkoutHelper, credentialUtils, resourceManager,
        cartManager, preOrderUseCase, loyaltyManager, analyticsTracker, featureFlags);
  }

  /**
   * Takes already-resolved instances, so any caller that holds the dependencies directly can build
   * a presenter without providers; each call creates a new PreOrderCheckoutPresenter.
   */
  public static PreOrderCheckoutPresenter newInstance(TenantSettingsManager configDataManager,
      TipCalculator tipManager, GooglePayManager googlePayManager, PayByBankManager payByBankManager,
      PreferencesStore storageHelper, PaymentMethodManager paymentMethodManager,
      PaymentHelper checkoutHelper, CredentialManager credentialUtils,
      LocalizedResources resourceManager,
      ProgressDialogHelper cartManager, PreOrderUseCase preOrderUseCase,
      NetworkErrorHandler loyaltyManager, ReviewManager analyticsTracker,
      PreOrderPresenterBase featureFlags) {
    return new PreOrderCheckoutPresenter(configDataManager, tipManager, googlePayManager, payByBankManager,
        storageHelper, paymentMethodManager, checkoutHelper, credentialUtils, resourceManager, cartManager,
        preOrderUseCase, loyaltyManager, analyticsTracker, featureFlags);
  }

  @Override
  public PreOrderCheckoutPresenter get() {
    // Each provider is asked once per call, and Java evaluates the arguments left to right, so
    // providers are queried in field order; whether two presenters share a dependency depends on
    // what each provider returns, not on this factory.
    return newInstance(configDataManager.get(), tipManager.get(), googlePayManager.get(), payByBankManager.get(),
        storageHelper.get(), paymentMethodManager.get(), checkoutHelper.get(), credentialUtils.get(),
        resourceManager.get(), cartManager.get(), preOrderUseCase.get(), loyaltyManager.get(),
        analyticsTracker.get(), featureFlags.get());
  }
}
