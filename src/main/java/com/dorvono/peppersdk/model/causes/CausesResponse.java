/*
 * Receives a list of Cause objects from JSON via Gson, with the same shape as CardsResponse: a
 * causes list plus a map under the literal additionalProperties key.
 */
package com.dorvono.peppersdk.model.causes;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CausesResponse {
    /**
     * getAdditionalProperties returns this same map rather than a copy, so changes made through it
     * show up in this response.
     */
    @SerializedName("additionalProperties")
    @Expose
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Initialized empty, so a response without a causes key yields an empty list, not null. A JSON
     * null or setCauses(null) still gives null.
     */
    @SerializedName("causes")
    @Expose
    private List<Cause> causes = new ArrayList<>();

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<Cause> getCauses() {
        return causes;
    }

    public void setAdditionalProperty(String key, Object object) {
        additionalProperties.put(key, object);
    }

    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }
}
