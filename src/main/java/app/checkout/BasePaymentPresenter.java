/*
 * Base for the bill checkout presenter. It fixes the view type to BillCheckoutView and passes its
 * nine checkout collaborators unchanged to CheckoutPresenter, which owns them. It then leaves
 * three abstract hooks that a concrete presenter must supply: clearing the selected award,
 * handling a close request and handling the pay action. BillCheckoutFragment drives the first two
 * from its view lifecycle and back handling.
 */
package app.checkout;

import app.checkout2.PaymentHelper;

import checkout.CheckoutPresenter;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import app.payment.LocalizedResources;
import app.payment.TipCalculator;

import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;

public abstract class BasePaymentPresenter extends CheckoutPresenter<BillCheckoutView> {


    public BasePaymentPresenter(
            TenantSettingsManager configDataManager,
            TipCalculator tipManager,
            GooglePayManager googlePayManager,
            PayByBankManager payByBankManager,
            PreferencesStore storageHelper,
            PaymentMethodManager paymentMethodManager,
            PaymentHelper checkoutHelper,
            LocalizedResources resourceManager,
            CredentialManager credentialUtils) {
        super(configDataManager,
                tipManager,
                googlePayManager,
                payByBankManager,
                storageHelper,
                paymentMethodManager,
                checkoutHelper,
                resourceManager,
                credentialUtils);
    }

    /**
     * Called from BillCheckoutFragment.onDestroyView each time its view is destroyed.
     */
    public abstract void clearSelectedAward();

    /**
     * Called from BillCheckoutFragment.onBackRequested when the user asks to leave the screen.
     */
    public abstract void onCloseRequested();

    public abstract void onPayClicked();
}
