// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.ui.paymentmethods.model;

public enum CardViewType {
    PAY_BY_BANK
}
