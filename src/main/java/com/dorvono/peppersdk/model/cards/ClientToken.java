/*
 * Gson fills the single field from the "clientToken" key; getClientToken returns null when the
 * response lacks it.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Client token that the card provider's drop-in flow starts from.
 */
public class ClientToken {
    @Expose
    @SerializedName("clientToken")
    private String clientToken;

    public String getClientToken() {
        return clientToken;
    }
}
