/*
 * Models one check-in record read from JSON by Gson: who checked in (userId, userFullName), where
 * (locationId, locationTitle, tenantId), its state, how it was triggered and of what type, plus
 * created and updated strings. Every field is a plain String with a getter and setter and no
 * validation. CheckinRequest takes type and trigger as raw strings, so callers can pass the
 * constants declared here.
 */
package com.dorvono.peppersdk.model.checkin;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Checkin {
    /**
     * Trigger values. Nothing in this class checks that the trigger field holds one of them, so
     * any other string read from JSON is kept as is.
     */
    public static final String TRIGGER_BEACON = "BEACON";
    public static final String TRIGGER_GEO = "GEO";

    /**
     * Type values, handled the same way: the type field accepts any string.
     */
    public static final String CHECKIN_TYPE_AUTO = "AUTO";
    public static final String CHECKIN_TYPE_MANUAL = "MANUAL";

    /**
     * Timestamps stay unparsed strings, so ordering or comparing check-ins by time needs parsing
     * by the caller.
     */
    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("locationId")
    @Expose
    private String locationId;

    @SerializedName("locationTitle")
    @Expose
    private String locationTitle;

    /**
     * CheckOutRequest sends the value CHECKEDOUT under a key of the same name, state; this field
     * simply keeps whatever the JSON holds.
     */
    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("tenantId")
    @Expose
    private String tenantId;

    @SerializedName("trigger")
    @Expose
    private String trigger;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("updated")
    @Expose
    private String updated;

    @SerializedName("userFullName")
    @Expose
    private String userFullName;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("_id")
    @Expose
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
