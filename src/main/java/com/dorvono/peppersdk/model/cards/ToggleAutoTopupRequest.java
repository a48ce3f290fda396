/*
 * Builds the JSON body for switching a card's auto top-up. It sends an AutoTopUp object under
 * autoTopUp alongside a map under additionalProperties.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.Map;

public class ToggleAutoTopupRequest {
    /**
     * Gson writes this map as a nested object under the additionalProperties key, not as top-level
     * keys, so an empty map still goes out as {}.
     */
    @SerializedName("additionalProperties")
    @Expose
    private Map<String, Object> additionalProperties = new HashMap<>();

    @SerializedName("autoTopUp")
    @Expose
    private AutoTopUp autoTopUp;

    /**
     * A null argument leaves autoTopUp null, and Gson then omits that key unless it was built to
     * serialize nulls.
     */
    public ToggleAutoTopupRequest(AutoTopUp autoTopUp) {
        this.autoTopUp = autoTopUp;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public AutoTopUp getAutoTopUp() {
        return autoTopUp;
    }

    public void setAdditionalProperty(String key, Object object) {
        additionalProperties.put(key, object);
    }

    public void setAutoTopUp(AutoTopUp autoTopUp) {
        this.autoTopUp = autoTopUp;
    }
}
