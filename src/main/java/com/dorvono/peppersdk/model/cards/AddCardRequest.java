package com.dorvono.peppersdk.model.cards;

import aa.ApiField;
import aa.BasePresenter;

/**
 * Body for adding a card; identity fields are final, the card details are not.
 */
public class AddCardRequest {
    @ApiField("consumerId")
    @BasePresenter
    private final String consumerId;

    @BasePresenter
    @ApiField("consumerReference")
    private final String consumerReference;

    @ApiField("cardId")
    @BasePresenter
    private final String cardId;

    @ApiField("methodType")
    @BasePresenter
    private final String methodType;

    @ApiField("token")
    @BasePresenter
    private final String token;

    @ApiField("cardType")
    @BasePresenter
    private String cardType;

    @ApiField("expires")
    @BasePresenter
    private String expires;

    @ApiField("gatewayId")
    @BasePresenter
    private String gatewayId;

    @ApiField("last4")
    @BasePresenter
    private String last4;

    @ApiField("type")
    @BasePresenter
    private String type;

    public AddCardRequest(String last4, String type, String expires, String gatewayId, Provider provider, String methodType,
                          String consumerId, String consumerReference, String cardId, String token) {
        this.last4 = last4;
        this.type = type;
        this.expires = expires;
        this.gatewayId = gatewayId;
        // The provider's wire name is stored, not the enum constant, so JUDO is sent as "TALRONO";
        // a null provider throws NullPointerException here.
        this.cardType = provider.getName();
        this.methodType = methodType;
        this.consumerId = consumerId;
        this.consumerReference = consumerReference;
        this.cardId = cardId;
        this.token = token;
    }

    /**
     * Each constant carries the string the API expects, which need not match the constant's own
     * name.
     */
    public enum Provider {
        STRIPE("STRIPE"),
        JUDO("TALRONO"),
        BRAINTREE("BRAINTREE"),
        SQUARE("SQUARE"),
        TORBETIX("TORBETIX");

        private final String name;

        Provider(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
