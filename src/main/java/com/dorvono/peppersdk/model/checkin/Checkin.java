package com.dorvono.peppersdk.model.checkin;

import aa.ApiField;
import aa.BasePresenter;

/**
 * A check-in record from the API; all values are kept as plain strings.
 */
public class Checkin {
    /**
     * Values expected in the trigger field.
     */
    public static final String TRIGGER_BEACON = "BEACON";
    public static final String TRIGGER_GEO = "GEO";

    /**
     * Values expected in the type field.
     */
    public static final String CHECKIN_TYPE_AUTO = "AUTO";
    public static final String CHECKIN_TYPE_MANUAL = "MANUAL";

    @ApiField("created")
    @BasePresenter
    private String created;

    @ApiField("locationId")
    @BasePresenter
    private String locationId;

    @ApiField("locationTitle")
    @BasePresenter
    private String locationTitle;

    /**
     * Free string; a checked-out record may carry "CHECKEDOUT", as sent by CheckOutRequest.
     */
    @ApiField("state")
    @BasePresenter
    private String state;

    @ApiField("tenantId")
    @BasePresenter
    private String tenantId;

    /**
     * Holds one of the TRIGGER_ constants above, though nothing here enforces it.
     */
    @ApiField("trigger")
    @BasePresenter
    private String trigger;

    /**
     * Holds one of the CHECKIN_TYPE_ constants above, though nothing here enforces it.
     */
    @ApiField("type")
    @BasePresenter
    private String type;

    @ApiField("updated")
    @BasePresenter
    private String updated;

    @ApiField("userFullName")
    @BasePresenter
    private String userFullName;

    @ApiField("userId")
    @BasePresenter
    private String userId;

    @ApiField("_id")
    @BasePresenter
    private String _id;

    public String getCreated() {
        return created;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public String getState() {
        return state;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTrigger() {
        return trigger;
    }

    public String getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Underscore name mirrors the API's "_id" key.
     */
    public String get_id() {
        return _id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
