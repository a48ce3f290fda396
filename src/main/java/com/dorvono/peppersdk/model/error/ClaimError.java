/*
 * A REST error that also carries an order, parsed from the "data" field of the error body, so a
 * failed claim can report the order it concerned.
 */
package com.dorvono.peppersdk.model.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.order.OrderV4;

public class ClaimError extends RestError {
    @Expose
    @SerializedName("data")
    private final OrderV4 order;

    /**
     * The order may be null. RestError receives the code and message and leaves its error codes
     * and extra data null.
     */
    public ClaimError(int httpCode, String message, OrderV4 order) {
        super(httpCode, message);
        this.order = order;
    }

    public OrderV4 getOrder() { return order; }
}
