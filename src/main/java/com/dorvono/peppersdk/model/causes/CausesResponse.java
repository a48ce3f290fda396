package com.dorvono.peppersdk.model.causes;

import aa.ApiField;
import aa.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both collections default to empty, so a missing key yields empty rather than null.
 */
public class CausesResponse {
    @ApiField("additionalProperties")
    @BasePresenter
    private Map<String, Object> additionalProperties = new HashMap<>();

    @ApiField("causes")
    @BasePresenter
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

    /**
     * A null argument replaces the empty default with null.
     */
    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }
}
