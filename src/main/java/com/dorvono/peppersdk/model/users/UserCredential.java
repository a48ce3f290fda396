/*
 * A read-only view of one login credential as Gson parses it; there are no setters or constructor
 * arguments, so values arrive only through deserialization.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCredential {

    /**
     * The names are swapped: JSON "id" fills credential, while JSON "_id" fills id.
     */
    @Expose
    @SerializedName(value = "id")
    private String credential;

    @Expose
    @SerializedName(value = "_id")
    private String id;

    @Expose
    @SerializedName(value = "isPrimary")
    private boolean primary;

    @Expose
    @SerializedName(value = "provider")
    private String provider;

    /**
     * Parsed from "isVerified"; User.hasPhoneCredential counts a MOBILE credential only when this
     * is true.
     */
    @Expose
    @SerializedName(value = "isVerified")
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
