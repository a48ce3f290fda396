package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

import java.util.List;

public class UserRegistrationRequest {

    @JsonField(value = "birthdate")
    @BasePresenter
    private String birthdate;
    @JsonField(value = "credentials")
    @BasePresenter
    private List<Credential> credentials;
    @JsonField(value = "firstName")
    @BasePresenter
    private String firstName;
    @JsonField(value = "hasAgreedToReceiveMarketing")
    @BasePresenter
    private boolean hasAgreedToReceiveMarketing;
    @JsonField(value = "hasAgreedToShareData")
    @BasePresenter
    private boolean hasAgreedToShareData;
    @JsonField(value = "lastName")
    @BasePresenter
    private String lastName;
    @JsonField(value = "uniqueDeviceIdAndroid")
    @BasePresenter
    private final String deviceId;

    public UserRegistrationRequest(String firstName, String lastName, List<Credential> credentials, boolean hasAgreedToShareData, boolean hasAgreedToReceiveMarketing, String deviceId, String birthdate) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.credentials = credentials;
        this.hasAgreedToShareData = hasAgreedToShareData;
        this.hasAgreedToReceiveMarketing = hasAgreedToReceiveMarketing;
        this.deviceId = deviceId;
        this.birthdate = birthdate;
    }

}
