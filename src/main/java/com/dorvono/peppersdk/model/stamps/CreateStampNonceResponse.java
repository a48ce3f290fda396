/*
 * Receives a key and a nonce from a JSON reply through Gson. Callers can only read them, and
 * either stays null if the reply omits it.
 */
package com.dorvono.peppersdk.model.stamps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateStampNonceResponse {

    @Expose @SerializedName("key")
    private String key;

    @Expose @SerializedName("nonce")
    private String nonce;

    public String getKey() {
        return key;
    }

    public String getNonce() {
        return nonce;
    }
}
