/*
 * Read by Gson: "enabled" becomes a primitive boolean, so a missing key reads as false, and
 * "parameters" is a string left null when absent.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A location's link to an outside service; parameters is the page, profile or venue id there.
 */
public class LocationExternalLink implements Serializable {
    @Expose
    @SerializedName("enabled")
    private boolean enabled;
    @Expose
    @SerializedName("parameters")
    private String parameters;

    public boolean isEnabled() {
        return enabled;
    }

    public String getParameters() {
        return parameters;
    }
}
