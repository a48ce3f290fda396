/*
 * Declares the abstract presenter behind a checkout screen that talks to CheckoutView. Its
 * constructor hands nine payment, tip, settings, storage, localisation and credential
 * collaborators to CheckoutPresenter and then checks each one for null. The rest of the class is
 * abstract, so a concrete checkout presenter supplies the location, the table number and the
 * prep-time stream. It also handles payment retries, order refreshes, quantity changes, vouchers
 * and the choice of payment method.
 */
package app.preorder.checkout;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.PaymentHelper;

import checkout.CheckoutPresenter;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import io.reactivex.Observable;

import app.payment.LocalizedResources;
import app.payment.TipCalculator;

import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;

public abstract class BaseCheckoutPresenter extends CheckoutPresenter<CheckoutView> {

  public BaseCheckoutPresenter(
      TenantSettingsManager configDataManager, TipCalculator tipManager,
      GooglePayManager googlePayManager, PayByBankManager payByBankManager, PreferencesStore storageHelper,
      PaymentMethodManager paymentMethodManager, PaymentHelper checkoutHelper,
      LocalizedResources resourceManager, CredentialManager credentialUtils
  ) {
    // Java requires the parent call first, so a null argument has already reached the parent
    // constructor before any check below runs.
    super(
        configDataManager,
        tipManager,
        googlePayManager, payByBankManager, storageHelper,
        paymentMethodManager,
        checkoutHelper,
        resourceManager,
        credentialUtils
    );
    // Every collaborator is checked for null once the parent has them, so a missing dependency
    // fails here with its parameter name.
    checkNotNullParameter(configDataManager, "configDataManager");
    checkNotNullParameter(tipManager, "tipManager");
    checkNotNullParameter(googlePayManager, "googlePayManager");
    checkNotNullParameter(payByBankManager, "payByBankManager");
    checkNotNullParameter(storageHelper, "storageHelper");
    checkNotNullParameter(paymentMethodManager, "paymentMethodManager");
    checkNotNullParameter(checkoutHelper, "checkoutHelper");
    checkNotNullParameter(resourceManager, "resourceManager");
    checkNotNullParameter(credentialUtils, "credentialUtils");
  }

  /**
   * None of the eight members from here to the end of the class has a body, so every concrete
   * subclass must implement all of them before it can be built.
   */
  public abstract Location getLocation();

  /**
   * The basket's preparation time padding, in minutes, as a stream the view can subscribe to.
   */
  public abstract Observable<Integer> getPrepTimePadding();

  public abstract void retryPayment();

  public abstract void refreshOrder();

  public abstract void updateItemQuantity(OrderV4Item orderV4Item, int quantity);

  public abstract void applyVoucher(CheckoutOrderNote orderV4Item, String newVoucherCode);

  public abstract void selectPaymentMethod(CheckoutOrderItem item);

  public abstract String getTableNumber();
}
