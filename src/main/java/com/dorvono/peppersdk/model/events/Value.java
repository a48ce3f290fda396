/*
 * Holds an amount, a currency and a range for a monetary value, with nulls handled differently per
 * field. The getters turn a null amount into 0.0 and a null range into "".
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("range")
    private String range;

    public Double getAmount() {
        return amount == null ? 0.0 : amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRange() {
        return range == null ? "" : range;
    }

    public void setAmount(Double amount){
        this.amount = amount;
    }

    /**
     * Currency is normalized on write instead of on read. A null passed here is stored as "", but
     * a currency missing from the JSON still reads as null.
     */
    public void setCurrency(String currency) {
        this.currency = currency == null ? "" : currency;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
