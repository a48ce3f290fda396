/*
 * Gson fills orderId from the reply's "orderId" key; it is null when the reply has no such key.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a pre-order; only the id of the created order is read.
 */
public class CreateOrderResponse {
    @Expose
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
