package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

public class UserCredential {

    @BasePresenter
    @JsonField(value = "id")
    private String credential;

    @BasePresenter
    @JsonField(value = "_id")
    private String id;

    @BasePresenter
    @JsonField(value = "isPrimary")
    private boolean primary;

    @BasePresenter
    @JsonField(value = "provider")
    private String provider;

    @BasePresenter
    @JsonField(value = "isVerified")
    private boolean verified;

    public String getCredential() {
        return credential;
    }

    public String getId() {
        return id;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isVerified() {
        return verified;
    }

}
