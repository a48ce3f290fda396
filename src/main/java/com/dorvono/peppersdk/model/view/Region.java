package com.dorvono.peppersdk.model.view;

import serialization.BasePresenter;
import serialization.JsonField;

/**
 * A map region given as a centre point plus a width. Fields left out of the JSON default to 0.0.
 */
public class Region {

    @BasePresenter
    @JsonField("latitude")
    private double latitude;
    @BasePresenter
    @JsonField("longitude")
    private double longitude;
    @BasePresenter
    @JsonField("width")
    private double width;

    public Region() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getWidth() {
        return width;
    }

    /**
     * This class defines no equals or hashCode, so Region is compared by identity. That makes
     * ModuleProperties equality, and through it Module equality, depend on holding the same Region
     * instance.
     */
    @Override
    public String toString() {
        return "Region{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", width=" + width +
                '}';
    }
}
