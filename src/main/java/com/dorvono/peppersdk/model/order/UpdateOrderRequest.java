/*
 * Builds the JSON body for updating an order's open state, delivery location or split count, with
 * unused values left null.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateOrderRequest {
    /**
     * Maps to the JSON key "isOpen", so keep the SerializedName value when renaming.
     */
    @Expose
    @SerializedName("isOpen")
    private final Boolean open;

    @Expose
    @SerializedName("deliveryLocation")
    private final String deliveryLocation;

    /**
     * Sent under the key "splitNumber", which differs from the field name.
     */
    @Expose
    @SerializedName("splitNumber")
    private final Integer splitCovers;

    /**
     * A bare null literal argument would be ambiguous between this and the Integer constructor, so
     * callers must pass a typed value.
     */
    public UpdateOrderRequest(Boolean isOpen) {
        this(isOpen, null, null);
    }

    public UpdateOrderRequest(Integer splitCovers) {
        this(null, null, splitCovers);
    }

    public UpdateOrderRequest(Boolean isOpen, String deliveryLocation, Integer splitCovers) {
        this.open = isOpen;
        this.deliveryLocation = deliveryLocation;
        this.splitCovers = splitCovers;
    }
}
