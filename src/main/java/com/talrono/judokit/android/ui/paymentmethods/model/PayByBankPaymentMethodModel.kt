/*
 * Holds the item list for the pay-by-bank payment method; type defaults to PAY_BY_BANK, so callers
 * can pass only the items.
 */
package com.talrono.judokit.android.ui.paymentmethods.model

import com.talrono.judokit.android.model.PaymentMethod
import com.talrono.judokit.android.ui.paymentmethods.adapter.model.PaymentMethodItem

data class PayByBankPaymentMethodModel(override val type: PaymentMethod = PaymentMethod.PAY_BY_BANK, override val items: List<PaymentMethodItem>) : PaymentMethodModel
