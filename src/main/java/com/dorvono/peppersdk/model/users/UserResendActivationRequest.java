/*
 * Wraps one identifier in a public field that Gson writes under the JSON key "id".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResendActivationRequest {

    @SerializedName(value = "id")
    @Expose
    public String id;

    public UserResendActivationRequest(String id) {
        this.id = id;
    }

}
