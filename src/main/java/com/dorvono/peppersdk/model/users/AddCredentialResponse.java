/*
 * Reads the id of an added credential from the "_id" JSON field. The public constructor also lets
 * code build one without Gson.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCredentialResponse {

    @Expose @SerializedName("_id")
    private final String credentialId;

    public AddCredentialResponse(String emailId) {
        this.credentialId = emailId;
    }

    public String getCredentialId() {
        return credentialId;
    }
}
