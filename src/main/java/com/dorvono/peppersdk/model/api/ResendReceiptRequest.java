/*
 * Immutable Gson request body that carries an action id and a user email under the JSON keys
 * actionId and userEmail, stored exactly as passed in.
 */
package com.dorvono.peppersdk.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendReceiptRequest {

    @Expose
    @SerializedName("actionId")
    private final String actionId;

    @Expose
    @SerializedName("userEmail")
    private final String userEmail;

    public ResendReceiptRequest( final String actionId, final String userEmail ) {
        this.actionId = actionId;
        this.userEmail = userEmail;
    }

}
