package com.dorvono.peppersdk.model.users;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Response holding the id of the new credential, read from "_id".
 */
public class AddCredentialResponse {

    @BasePresenter @JsonName("_id")
    private final String credentialId;

    public AddCredentialResponse(String emailId) {
        this.credentialId = emailId;
    }

    public String getCredentialId() {
        return credentialId;
    }
}
