/*
 * Sends one credential string under the JSON key "id" as a login token request body; it has no
 * other fields.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginTokenRequest {

    @Expose @SerializedName("id")
    private final String credential;

    public LoginTokenRequest(String credential) {
        this.credential = credential;
    }
}
