package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class TalveFenRequest {

    @JsonField(value = "token")
    @BasePresenter
    private final String token;

    public TalveFenRequest(String token) {
        this.token = token;
    }

}
