/*
 * Holds a Square location identifier, fixed at construction; the Java field is squareLocationId
 * but the JSON key it maps from is "locationId".
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SquareSettings {
    //square location identifier
    @Expose
    @SerializedName("locationId")
    private final String squareLocationId;

    public SquareSettings(String squareLocationId) {
        this.squareLocationId = squareLocationId;
    }

    public String getSquareLocationId() {
        return squareLocationId;
    }

}
