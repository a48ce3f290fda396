/*
 * Response holding full Location objects plus a map of extra properties. Both fields start empty,
 * so a response with neither key still gives usable collections.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationsResponse {
    @Expose
    @SerializedName("locations")
    private List<Location> locations = new ArrayList<>();
    @Expose
    @SerializedName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * Adds or replaces one entry in the live map that getAdditionalProperties returns.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }
}
