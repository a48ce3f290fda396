package com.dorvono.peppersdk.model.cards;

import aa.ApiField;
import aa.BasePresenter;

/**
 * Asks for a client token for one card type.
 */
public class PaymentClientTokenRequest {

    @ApiField("cardType")
    @BasePresenter
    private String cardType;

    public PaymentClientTokenRequest(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }
}
