/*
 * Bundles a reset token, a credential and a new password into public fields that Gson writes as
 * "resettoken", "id" and "password".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPasswordResetRequest {

    @SerializedName(value = "resettoken")
    @Expose
    public String token;
    /**
     * The field named credential goes out under the key "id".
     */
    @SerializedName(value = "id")
    @Expose
    public String credential;
    @SerializedName(value = "password")
    @Expose
    public String password;

    public UserPasswordResetRequest(String token, String credential, String password) {
        this.token = token;
        this.credential = credential;
        this.password = password;
    }

}
