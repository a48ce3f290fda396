/*
 * Holds one payment made against an order, as read from JSON, with the amount, currency, payer,
 * covered item ids and a deleted flag. The payment type stays as the raw API string and is
 * converted to PaymentType only when read, so unknown values survive a round trip. The nested enum
 * maps API names to constants.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class OrderV4Payment implements Serializable {
    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("userId")
    private final String userId;

    /**
     * Kept as a string so that an unrecognised type can still be serialized back unchanged.
     */
    @Expose
    @SerializedName("type")
    private final String paymentType;

    @Expose
    @SerializedName("itemIds")
    private final List<String> itemIds;

    @Expose
    @SerializedName("currencyCode")
    private final String currencyCode;

    @Expose
    @SerializedName("amount")
    private final double amount;

    @Expose
    @SerializedName("deleted")
    private final boolean deleted;

    public OrderV4Payment(String id, String userId, String paymentType, List<String> itemIds, String currencyCode, double amount, boolean deleted) {
        this.id = id;
        this.userId = userId;
        this.paymentType = paymentType;
        this.itemIds = itemIds;
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.deleted = deleted;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getId() {
        return id;
    }

    public List<String> getItemIds() {
        return this.itemIds;
    }

    public PaymentType getPaymentType() {
        return PaymentType.forApiName(paymentType);
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Available payment types
     */
    public enum PaymentType {
        CASH("CASH"),
        CARD_AT_POS("CARD_AT_POS"),
        // also used for any unrecognised API name
        OTHER("OTHER"),
        /**
         * The constant name differs from its API name, so lookups must use forApiName() rather
         * than valueOf().
         */
        CARD("CARD_ON_FILE"),
        APPLE_PAY("APPLEPAY"),
        GOOGLEPAY("GOOGLEPAY");

        private final String apiName;

        PaymentType(String apiName) {
            this.apiName = apiName;
        }

        /**
         * Matches ignoring case and returns the first constant in declaration order; for example,
         * "card_on_file" gives CARD, while "APPLE_PAY" and null both give OTHER because neither
         * matches any API name.
         */
        public static PaymentType forApiName(String apiName) {
            for (PaymentType paymentType : PaymentType.values()) {
                if (paymentType.apiName.equalsIgnoreCase(apiName)) {
                    return paymentType;
                }
            }
            return PaymentType.OTHER;
        }
    }
}
