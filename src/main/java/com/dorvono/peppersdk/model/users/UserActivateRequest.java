package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class UserActivateRequest {

    @JsonField(value = "id")
    @BasePresenter
    public String id;
    @JsonField(value = "token")
    @BasePresenter
    public String token;

    public UserActivateRequest(String id, String token) {
        this.id = id;
        this.token = token;
    }

}
