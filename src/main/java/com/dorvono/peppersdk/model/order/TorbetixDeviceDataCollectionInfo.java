/*
 * Holds the device-data collection response from JSON: a nested block carrying a JWT, plus a
 * transaction reference. getJwt() reads through the nested block directly.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TorbetixDeviceDataCollectionInfo {

    @Expose
    @SerializedName("deviceData")
    private final DeviceDataInfo deviceDataInfo;

    @Expose
    @SerializedName("transactionReference")
    private final String transactionReference;

    public TorbetixDeviceDataCollectionInfo(DeviceDataInfo deviceDataInfo, String transactionReference) {
        this.deviceDataInfo = deviceDataInfo;
        this.transactionReference = transactionReference;
    }

    /**
     * Throws NullPointerException when deviceDataInfo is null, for example when the JSON has no
     * "deviceData" object.
     */
    public String getJwt() {
        return deviceDataInfo.getJwt();
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public static class DeviceDataInfo {
        @Expose
        @SerializedName("jwt")
        private final String jwt;

        public DeviceDataInfo(String jwt) {
            this.jwt = jwt;
        }

        public String getJwt() {
            return jwt;
        }
    }
}
