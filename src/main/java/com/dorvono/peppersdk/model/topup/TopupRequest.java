/*
 * Builds the request body for a top-up of an integer value. Device data, when present, is wrapped
 * in a nested userInfo object.
 */
package com.dorvono.peppersdk.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupRequest {

    @Expose @SerializedName("userInfo")
    private UserInfo userInfo;

    /**
     * Inner, non-static class, so each instance needs an enclosing TopupRequest, as in the
     * constructor below.
     */
    public class UserInfo {
        @Expose @SerializedName("deviceData")
        private String deviceData;

        public UserInfo(String deviceData) {
            this.deviceData = deviceData;
        }
    }

    @Expose @SerializedName("value")
    private int value;

    public TopupRequest(int value, String paypalDeviceData) {
        this.value = value;
        // Null or empty device data leaves userInfo null, which Gson by default leaves out of the
        // JSON instead of sending an empty object.
        if (paypalDeviceData   != null && !paypalDeviceData.isEmpty()) {
            this.userInfo = new UserInfo(paypalDeviceData);
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getValue() {
        return value;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
