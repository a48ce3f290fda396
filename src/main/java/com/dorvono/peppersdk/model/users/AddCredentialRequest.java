/*
 * Builds the request body that adds a credential. It holds the credential value under "id", a
 * provider string and an optional skip flag. The two factories fix the provider to "EMAIL" or
 * "MOBILE".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCredentialRequest {

    @Expose @SerializedName("id")
    private final String credential;

    @Expose @SerializedName("provider")
    private final String provider;

    @Expose @SerializedName("skipVerification")
    private final Boolean skipVerification;

    public AddCredentialRequest(String credential, String credentialType, boolean skipAuthentication) {
        this.credential = credential;
        this.provider = credentialType;
        // A false flag becomes null rather than false, so with Gson's default settings the
        // skipVerification key is omitted and only true is ever sent.
        this.skipVerification = skipAuthentication? true : null;
    }


    public static AddCredentialRequest createAddEmail(String email, boolean skipVerification) {
        return new AddCredentialRequest(email, "EMAIL", skipVerification);
    }

    public static AddCredentialRequest createAddPhone(String phone, boolean skipVerification) {
        return new AddCredentialRequest(phone, "MOBILE", skipVerification);
    }
}
