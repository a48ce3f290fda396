package app.checkout;

import billing.presenter.BillingView;

import order.model.PaymentResult;

public interface BillCheckoutView extends BillingView {
    /**
     * BillCheckoutFragment implements this by showing a dialog for each result kind.
     */
    void showPaymentResult(PaymentResult paymentResult);
}
