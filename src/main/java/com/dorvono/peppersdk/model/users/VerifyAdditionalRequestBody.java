package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class VerifyAdditionalRequestBody {

    @JsonField(value = "verificationCode")
    @BasePresenter
    private final String token;

    public VerifyAdditionalRequestBody(String token) {
        this.token = token;
    }

}
