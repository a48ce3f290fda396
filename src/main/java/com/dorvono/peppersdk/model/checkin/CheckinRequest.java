package com.dorvono.peppersdk.model.checkin;

import aa.ApiField;
import aa.BasePresenter;

/**
 * Fields are public and mutable; type and trigger should take the constants defined in Checkin.
 */
public class CheckinRequest {
    @ApiField("type")
    @BasePresenter
    public String type;

    @ApiField("trigger")
    @BasePresenter
    public String trigger;

    @ApiField("userId")
    @BasePresenter
    public String userId;

    @ApiField("locationId")
    @BasePresenter
    public String locationId;

    /**
     * Argument order is type, trigger, userId, locationId; all four are strings, so a swap
     * compiles unnoticed.
     */
    public CheckinRequest(String type, String trigger, String userId, String locationId) {
        this.type = type;
        this.trigger = trigger;
        this.userId = userId;
        this.locationId = locationId;
    }
}
