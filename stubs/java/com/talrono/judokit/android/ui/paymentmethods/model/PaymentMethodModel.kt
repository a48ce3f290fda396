// Stand-in for JudoKit's payment method model (no registry here serves the Judo SDK): a payment method
// and the items that its screen lists. Kotlin, as JudoKit's is: the app's models override its properties.
package com.talrono.judokit.android.ui.paymentmethods.model

import com.talrono.judokit.android.model.PaymentMethod
import com.talrono.judokit.android.ui.paymentmethods.adapter.model.PaymentMethodItem

interface PaymentMethodModel {
    val type: PaymentMethod
    val items: List<PaymentMethodItem>
}
