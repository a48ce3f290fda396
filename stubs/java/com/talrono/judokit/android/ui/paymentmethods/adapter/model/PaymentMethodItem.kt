// Stand-in for JudoKit's payment method item (no registry here serves the Judo SDK): a row of a payment
// method's list.
package com.talrono.judokit.android.ui.paymentmethods.adapter.model

interface PaymentMethodItem
