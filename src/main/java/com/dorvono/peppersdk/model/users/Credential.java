/*
 * Built by the app and written out by Gson: the constructor sets the three final fields, there are
 * no getters, and Gson emits them under the keys "id", "provider" and "password".
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credential of a registration: an email or phone number with its provider and password.
 */
public class Credential {
    @Expose
    @SerializedName("id")
    private final String id;
    @Expose
    @SerializedName("provider")
    private final String provider;
    @Expose
    @SerializedName("password")
    private final String password;

    public Credential(String id, String provider, String password) {
        this.id = id;
        this.provider = provider;
        this.password = password;
    }
}
