/*
 * Gson reads the message from the "message" key and leaves it null when the state carries no
 * explanation.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Why an order is in its state; the message is shown when the order fails.
 */
public class OrderStateDetail implements Serializable {
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
