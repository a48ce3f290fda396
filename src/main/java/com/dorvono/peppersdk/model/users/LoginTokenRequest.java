package com.dorvono.peppersdk.model.users;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Request body sending the credential as "id".
 */
public class LoginTokenRequest {

    @BasePresenter @JsonName("id")
    private final String credential;

    public LoginTokenRequest(String credential) {
        this.credential = credential;
    }
}
