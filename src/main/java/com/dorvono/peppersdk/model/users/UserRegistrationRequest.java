/*
 * Collects sign-up data in the constructor and exists only to be serialized. It has no getters or
 * setters, so every value is fixed at construction.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRegistrationRequest {

    /**
     * Sent as a plain string here, unlike the Date that User holds, so the caller decides its
     * format.
     */
    @SerializedName(value = "birthdate")
    @Expose
    private String birthdate;
    @SerializedName(value = "credentials")
    @Expose
    private List<Credential> credentials;
    @SerializedName(value = "firstName")
    @Expose
    private String firstName;
    @SerializedName(value = "hasAgreedToReceiveMarketing")
    @Expose
    private boolean hasAgreedToReceiveMarketing;
    @SerializedName(value = "hasAgreedToShareData")
    @Expose
    private boolean hasAgreedToShareData;
    @SerializedName(value = "lastName")
    @Expose
    private String lastName;
    /**
     * Written under "uniqueDeviceIdAndroid"; unlike the other fields, it is final.
     */
    @SerializedName(value = "uniqueDeviceIdAndroid")
    @Expose
    private final String deviceId;

    /**
     * The argument order differs from the field order and puts two booleans side by side. Swapping
     * hasAgreedToShareData and hasAgreedToReceiveMarketing still compiles and sends each consent
     * value under the other key.
     */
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
