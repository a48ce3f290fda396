package com.dorvono.peppersdk.model.settings;

import json.BasePresenter;
import json.JsonName;

/**
 * Immutable holder for one location identifier string.
 */
public class SquareSettings {
    //square location identifier
    @BasePresenter
    @JsonName("locationId")
    private final String squareLocationId;

    public SquareSettings(String squareLocationId) {
        this.squareLocationId = squareLocationId;
    }

    public String getSquareLocationId() {
        return squareLocationId;
    }

}
