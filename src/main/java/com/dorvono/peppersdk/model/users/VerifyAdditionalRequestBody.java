/*
 * Carries one immutable string, stored in a field named token but sent under the JSON key
 * "verificationCode".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAdditionalRequestBody {

    @SerializedName(value = "verificationCode")
    @Expose
    private final String token;

    public VerifyAdditionalRequestBody(String token) {
        this.token = token;
    }

}
