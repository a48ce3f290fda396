package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

/**
 * Join request built only through the two factories, each filling its own subset of fields.
 */
public class JoinOrderRequest {
    @ApiField("pin")
    @BasePresenter
    private final String pin;

    @ApiField("deliveryLocation")
    @BasePresenter
    private final String deliveryLocation;

    @ApiField("createIfNotFound")
    @BasePresenter
    private final Boolean createIfNotFound;

    @ApiField("checkId")
    @BasePresenter
    private final String checkId;

    @ApiField("locationId")
    @BasePresenter
    private final String locationId;

    private JoinOrderRequest(String pin, String deliveryLocation, String locationId, Boolean createIfNotFound, String checkId) {
        this.pin = pin;
        this.deliveryLocation = deliveryLocation;
        this.locationId = locationId;
        this.createIfNotFound = createIfNotFound;
        this.checkId = checkId;
    }

    /**
     * Joins by pin; table, creation flag and check id are left null.
     */
    public static JoinOrderRequest createJoinTabRequest(String pin, String locationId) {
        return new JoinOrderRequest(pin, null, locationId, null, null);
    }

    public static JoinOrderRequest createJointTableRequest(String deliveryLocation, String locationId, boolean createIfNotFound, String checkId) {
        // False is sent as null rather than Boolean.FALSE, so the field is present only when
        // creation is requested.
        return new JoinOrderRequest(null, deliveryLocation, locationId, createIfNotFound ? Boolean.TRUE : null, checkId);
    }
}
