/*
 * Carries an id and a token in public, mutable fields, which Gson writes under the JSON keys "id"
 * and "token".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActivateRequest {

    @SerializedName(value = "id")
    @Expose
    public String id;
    @SerializedName(value = "token")
    @Expose
    public String token;

    public UserActivateRequest(String id, String token) {
        this.id = id;
        this.token = token;
    }

}
