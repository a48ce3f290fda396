/*
 * Receives check-ins as a list through Gson, with each element bound to Checkin, and keeps any
 * object under the literal additionalProperties key in a mutable map.
 */
package com.dorvono.peppersdk.model.checkin;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckinListResponse {
    @SerializedName("additionalProperties")
    @Expose
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Empty by default, so a reply without checkins gives an empty list. getCheckins returns the
     * live list, so edits made by a caller change this response.
     */
    @SerializedName("checkins")
    @Expose
    private List<Checkin> checkins = new ArrayList<>();

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<Checkin> getCheckins() {
        return checkins;
    }

    public void setAdditionalProperty(String key, Object object) {
        additionalProperties.put(key, object);
    }

    public void setCheckins(List<Checkin> checkins) {
        this.checkins = checkins;
    }
}
