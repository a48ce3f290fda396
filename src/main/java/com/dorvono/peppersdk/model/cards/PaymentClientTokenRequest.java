/*
 * Carries a single cardType string as the JSON body of a payment client-token request; the value
 * is set once in the constructor and read back through a getter.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PaymentClientTokenRequest {

    @SerializedName("cardType")
    @Expose
    private String cardType;

    public PaymentClientTokenRequest(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }
}
