/*
 * Stores the given PaymentHelper in a PaymentMethodPickerDialog's checkoutHelper field by direct
 * assignment.
 */
package app.checkout.ui;

import app.checkout2.PaymentHelper;

public final class DisposableFieldSetter {
    public static final void setDisposables(PaymentMethodPickerDialog paymentMethodPickerDialog, PaymentHelper paymentHelper) {
        paymentMethodPickerDialog.checkoutHelper = paymentHelper;
    }
}
