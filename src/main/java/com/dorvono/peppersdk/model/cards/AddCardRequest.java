/*
 * Builds the JSON body for adding a payment card: the constructor copies ten arguments into fields
 * that Gson writes under the keys given by @SerializedName, turning the Provider enum into its
 * wire string on the way. Once built, the request is only read by serialization; there are no
 * getters or setters.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AddCardRequest {
    @SerializedName("consumerId")
    @Expose
    private final String consumerId;

    @Expose
    @SerializedName("consumerReference")
    private final String consumerReference;

    @SerializedName("cardId")
    @Expose
    private final String cardId;

    @SerializedName("methodType")
    @Expose
    private final String methodType;

    @SerializedName("token")
    @Expose
    private final String token;

    @SerializedName("cardType")
    @Expose
    private String cardType;

    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("gatewayId")
    @Expose
    private String gatewayId;

    @SerializedName("last4")
    @Expose
    private String last4;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Argument order differs from field order: last4, type, expires and gatewayId come first, then
     * the provider, then methodType, with the identifiers and token last. A caller who swaps two
     * adjacent String arguments gets no compile error, only wrong JSON.
     */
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
     * Maps each provider constant to the string sent as cardType. For four constants the string
     * equals the constant's own name, but for JUDO it differs, so code must call getName(), not
     * name() or toString(), to get the value the server receives.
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
