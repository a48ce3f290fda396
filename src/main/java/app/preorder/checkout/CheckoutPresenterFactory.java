package app.preorder.checkout;

import app.checkout2.PaymentHelper;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import factories.Factory;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.ReviewManager;
import app.payment.TipCalculator;

import preorder3.PreOrderPresenterBase;

import providers.Provider2;

import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

/**
 * Builds a new PreOrderCheckoutPresenter on each get call; it holds providers rather than
 * instances, so each dependency is resolved when get runs, not when the factory is built.
 */
public final class CheckoutPresenterFactory implements Factory<PreOrderCheckoutPresenter> {
  public final Provider2<TenantSettingsManager> configDataManager;

  public final Provider2<TipCalculator> tipManager;

  public final Provider2<GooglePayManager> googlePayManager;
  public final Provider2<PayByBankManager> payByBankManager;

  public final Provider2<PreferencesStore> storageHelper;

  public final Provider2<PaymentMethodManager> paymentMethodManager;

  public final Provider2<PaymentHelper> checkoutHelper;

  public final Provider2<CredentialManager> credentialUtils;

  public final Provider2<LocalizedResources> resourceManager;

  /**
   * Field names here do not match their types, e.g. cartManager holds a ProgressDialogHelper; the
   * constructor order follows the types, so keep positions aligned when adding or moving
   * dependencies.
   */
  public final Provider2<ProgressDialogHelper> cartManager;

  public final Provider2<PreOrderUseCase> preOrderUseCase;

  public final Provider2<NetworkErrorHandler> loyaltyManager;

  public final Provider2<ReviewManager> analyticsTracker;

  public final Provider2<PreOrderPresenterBase> featureFlags;

  public CheckoutPresenterFactory(
      Provider2<TenantSettingsManager> configDataManager,
      Provider2<TipCalculator> tipManager, Provider2<GooglePayManager> googlePayManager, Provider2<PayByBankManager> payByBankManager,
      Provider2<PreferencesStore> storageHelper,
      Provider2<PaymentMethodManager> paymentMethodManager,
      Provider2<PaymentHelper> checkoutHelper,
      Provider2<CredentialManager> credentialUtils,
      Provider2<LocalizedResources> resourceManager,
      Provider2<ProgressDialogHelper> cartManager,
      Provider2<PreOrderUseCase> preOrderUseCase, Provider2<NetworkErrorHandler> loyaltyManager,
      Provider2<ReviewManager> analyticsTracker, Provider2<PreOrderPresenterBase> featureFlags) {
    // All fourteen providers are stored unchanged and without null checks; a null provider only
    // fails when get is called.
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
   * Static creator equivalent to the constructor, taking providers in the same order.
   */
  public static CheckoutPresenterFactory create(
      Provider2<TenantSettingsManager> configDataManager,
      Provider2<TipCalculator> tipManager, Provider2<GooglePayManager> googlePayManager, Provider2<PayByBankManager> payByBankManager,
      Provider2<PreferencesStore> storageHelper,
      Provider2<PaymentMethodManager> paymentMethodManager,
      Provider2<PaymentHelper> checkoutHelper,
      Provider2<CredentialManager> credentialUtils,
      Provider2<LocalizedResources> resourceManager,
      Provider2<ProgressDialogHelper> cartManager,
      Provider2<PreOrderUseCase> preOrderUseCase, Provider2<NetworkErrorHandler> loyaltyManager,
      Provider2<ReviewManager> analyticsTracker, Provider2<PreOrderPresenterBase> featureFlags) {
    return new CheckoutPresenterFactory(configDataManager, tipManager, googlePayManager, payByBankManager,
        storageHelper, paymentMethodManager, checkoutHelper, credentialUtils, resourceManager,
        cartManager, preOrderUseCase, loyaltyManager, analyticsTracker, featureFlags);
  }

  /**
   * Builds a presenter directly from resolved instances. The argument order must match the
   * PreOrderCheckoutPresenter constructor exactly, because several neighbouring parameters would
   * silently swap if reordered and still compile where types coincide.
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
    // Each provider is asked once per call, in constructor order; any scoping or reuse of
    // instances depends on the providers, not on this factory.
    return newInstance(configDataManager.get(), tipManager.get(), googlePayManager.get(), payByBankManager.get(),
        storageHelper.get(), paymentMethodManager.get(), checkoutHelper.get(), credentialUtils.get(),
        resourceManager.get(), cartManager.get(), preOrderUseCase.get(), loyaltyManager.get(),
        analyticsTracker.get(), featureFlags.get());
  }
}
