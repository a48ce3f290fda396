/*
 * Combines the billing and checkout view contracts and adds one call for showing a payment's
 * outcome. BillCheckoutFragment implements it.
 */
package app.checkout;

import billing.presenter.BillingView;
import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;

import order.model.PaymentResult;

public interface BillCheckoutView extends BillingView, BaseCheckoutContract.View {
    void showPaymentResult(PaymentResult paymentResult);
}
