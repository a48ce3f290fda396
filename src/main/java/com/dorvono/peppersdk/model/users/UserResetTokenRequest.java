package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class UserResetTokenRequest {

    @JsonField(value = "id")
    @BasePresenter
    public String id;

    public UserResetTokenRequest(String id) {
        this.id = id;
    }

}
