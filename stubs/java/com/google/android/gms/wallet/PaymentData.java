// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
// Only the members that the app calls.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The payment sheet's answer, as the Google Pay API's PaymentData JSON. */
public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
