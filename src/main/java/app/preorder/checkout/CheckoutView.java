/*
 * Adds to the base checkout view contract the screen calls a checkout presenter makes: error,
 * progress, order item, voucher, tip choice and summary for an order result, payment result with a
 * time slot, and finish.
 */
package app.preorder.checkout;

import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;

import app.checkout2.CheckoutOrderNote;

import com.dorvono.peppersdk.model.order.OrderV4Item;

import app.order.model.OrderResult;
import app.order.model.TimeSlot;

public interface CheckoutView extends BaseCheckoutContract.View {

  void showError();

  void showProgress();

  void showOrderItem(OrderV4Item orderItem);

  void showVoucher(CheckoutOrderNote voucherString);

  void showTipSelection(OrderResult orderResult);

  void showSummary(OrderResult orderResult);

  void showPaymentResult(TimeSlot pendingReceipt, Integer paymentResult);

  void finish();
}
