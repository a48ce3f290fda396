/*
 * Holds one public, mutable identifier, which Gson serializes as the single key "id".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResetTokenRequest {

    @SerializedName(value = "id")
    @Expose
    public String id;

    public UserResetTokenRequest(String id) {
        this.id = id;
    }

}
