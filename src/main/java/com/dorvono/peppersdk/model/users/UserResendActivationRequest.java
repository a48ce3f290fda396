package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class UserResendActivationRequest {

    @JsonField(value = "id")
    @BasePresenter
    public String id;

    public UserResendActivationRequest(String id) {
        this.id = id;
    }

}
