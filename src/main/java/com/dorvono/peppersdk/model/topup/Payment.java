/*
 * Carries one payment record from a top-up reply: amount, currency, card details, description, id
 * and a paid flag, mapped to JSON by Gson through the serialized names. Each named field has a
 * plain getter and setter. Other named values go into a map. TopupResponse holds a list of these
 * records.
 */
package com.dorvono.peppersdk.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Payment {

    /**
     * The amount is held as text rather than a number, so any parsing or arithmetic is left to the
     * caller.
     */
    @Expose @SerializedName("amount")
    private String amount;

    @Expose @SerializedName("cardBrand")
    private String cardBrand;

    @Expose @SerializedName("cardExp")
    private String cardExp;

    @Expose @SerializedName("cardId")
    private String cardId;

    @Expose @SerializedName("cardLast4")
    private String cardLast4;

    @Expose @SerializedName("currency")
    private String currency;

    @Expose @SerializedName("description")
    private String description;

    @Expose @SerializedName("id")
    private String id;

    /**
     * Boxed Boolean, so null means the paid state was not given; unboxing it without a null check
     * throws NullPointerException.
     */
    @Expose @SerializedName("paid")
    private Boolean paid;

    /**
     * Gson fills this only from a JSON object under the literal key "additionalProperties", not
     * from unknown keys. It starts as an empty HashMap, but a JSON null under that key replaces it
     * with null.
     */
    @Expose @SerializedName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Returns the stored map itself, so caller changes show up here and in any later
     * serialization.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getAmount() {
        return amount;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardExp() {
        return cardExp;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Boolean getPaid() {
        return paid;
    }

    /**
     * Adds or overwrites one entry; a duplicate name replaces the earlier value, as HashMap.put
     * does.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setCardExp(String cardExp) {
        this.cardExp = cardExp;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }
}
