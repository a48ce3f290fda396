/*
 * Request body for opening a tab at a location, with the TAB scenario fixed at declaration and an
 * optional delivery location.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class OpenTabRequest {
    @SerializedName("scenario")
    @Expose
    private final String scenario = OrderScenario.TAB.getApiName();

    @SerializedName("locationId")
    @Expose
    private final String locationId;

    @SerializedName("deliveryLocation")
    @Expose
    private final String deliveryLocation;

    public OpenTabRequest(String locationId) {
        // The one-argument form leaves deliveryLocation null.
        this(locationId, null);
    }

    public OpenTabRequest(String locationId, String deliveryLocation) {
        this.locationId = locationId;
        this.deliveryLocation = deliveryLocation;
    }
}
