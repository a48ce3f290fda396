/*
 * Serializes a check-in attempt: the constructor sets type, trigger, userId and locationId, which
 * Gson writes under keys of the same names.
 */
package com.dorvono.peppersdk.model.checkin;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CheckinRequest {
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("trigger")
    @Expose
    public String trigger;

    @SerializedName("userId")
    @Expose
    public String userId;

    @SerializedName("locationId")
    @Expose
    public String locationId;

    /**
     * Values are stored unchecked; the TRIGGER_ and CHECKIN_TYPE_ constants in Checkin fit the
     * trigger and type parameters. The fields are public and non-final, so they can still be
     * changed before sending.
     */
    public CheckinRequest(String type, String trigger, String userId, String locationId) {
        this.type = type;
        this.trigger = trigger;
        this.userId = userId;
        this.locationId = locationId;
    }
}
