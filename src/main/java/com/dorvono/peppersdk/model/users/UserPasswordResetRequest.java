package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class UserPasswordResetRequest {

    @JsonField(value = "resettoken")
    @BasePresenter
    public String token;
    @JsonField(value = "id")
    @BasePresenter
    public String credential;
    @JsonField(value = "password")
    @BasePresenter
    public String password;

    public UserPasswordResetRequest(String token, String credential, String password) {
        this.token = token;
        this.credential = credential;
        this.password = password;
    }

}
