/*
 * Holds an activation token string and a map of other named values, both under their Gson
 * serialized names.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Tokens {

    @Expose @SerializedName("activation")
    private String activation;

    @Expose @SerializedName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getActivation() {
        return this.activation;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    /**
     * Puts one value into the map that getAdditionalProperties returns; an existing name is
     * overwritten.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
