package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

/**
 * Opens a tab; the scenario is fixed to TAB.
 */
public class OpenTabRequest {
    @ApiField("scenario")
    @BasePresenter
    private final String scenario = OrderScenario.TAB.getApiName();

    @ApiField("locationId")
    @BasePresenter
    private final String locationId;

    @ApiField("deliveryLocation")
    @BasePresenter
    private final String deliveryLocation;

    /**
     * Opens a tab with no delivery location.
     */
    public OpenTabRequest(String locationId) {
        this(locationId, null);
    }

    public OpenTabRequest(String locationId, String deliveryLocation) {
        this.locationId = locationId;
        this.deliveryLocation = deliveryLocation;
    }
}
