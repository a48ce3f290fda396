/*
 * Holds a single immutable token and, when Gson serializes it, writes it under the JSON key
 * "token".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalveFenRequest {

    @SerializedName(value = "token")
    @Expose
    private final String token;

    public TalveFenRequest(String token) {
        this.token = token;
    }

}
