/*
 * Holds one award redemption on an order: the award id, how many are redeemed and their value,
 * read from and written to JSON.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Redemption implements Serializable {
    @Expose
    @SerializedName("awardId")
    private String awardId;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("value")
    private double value;

    /**
     * Stores the values as given; the class has no setters.
     */
    public Redemption(String awardId, int quantity, double value) {
        this.awardId = awardId;
        this.quantity = quantity;
        this.value = value;
    }

    public String getAwardId() {
        return awardId;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getValue() {
        return value;
    }
}
