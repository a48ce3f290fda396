/*
 * Request body for joining an existing order, made only through two factories: one joins a tab by
 * PIN, the other joins a table by delivery location and check id. Fields that a factory does not
 * use stay null.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class JoinOrderRequest {
    @SerializedName("pin")
    @Expose
    private final String pin;

    @SerializedName("deliveryLocation")
    @Expose
    private final String deliveryLocation;

    @SerializedName("createIfNotFound")
    @Expose
    private final Boolean createIfNotFound;

    @SerializedName("checkId")
    @Expose
    private final String checkId;

    @SerializedName("locationId")
    @Expose
    private final String locationId;

    private JoinOrderRequest(String pin, String deliveryLocation, String locationId, Boolean createIfNotFound, String checkId) {
        this.pin = pin;
        this.deliveryLocation = deliveryLocation;
        this.locationId = locationId;
        this.createIfNotFound = createIfNotFound;
        this.checkId = checkId;
    }

    /**
     * A tab join sends only the PIN and the location.
     */
    public static JoinOrderRequest createJoinTabRequest(String pin, String locationId) {
        return new JoinOrderRequest(pin, null, locationId, null, null);
    }

    public static JoinOrderRequest createJointTableRequest(String deliveryLocation, String locationId, boolean createIfNotFound, String checkId) {
        // A false createIfNotFound is stored as null rather than Boolean.FALSE, so the flag is
        // carried only when it is true.
        return new JoinOrderRequest(null, deliveryLocation, locationId, createIfNotFound ? Boolean.TRUE : null, checkId);
    }
}
