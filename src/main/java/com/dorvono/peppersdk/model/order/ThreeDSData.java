/*
 * Builds the JSON body for a 3-D Secure step from client-auth and device-data inputs, either of
 * which may be null. The constructor fills each nested block only when at least one of its source
 * values is non-empty, and leaves it null otherwise. Each final field is assigned on every branch,
 * so the three blocks are independent and their order does not matter.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

public class ThreeDSData {

    @Expose
    @SerializedName("transactionReference")
    private final String transactionReference;

    @Expose
    @SerializedName("deviceData")
    private final DeviceData deviceData;

    @Expose
    @SerializedName("challenge")
    private final ChallengeData challenge;

    public static final class DeviceData {
        @Expose
        @SerializedName("collectionReference")
        private final String collectionReference;

        @Expose
        @SerializedName("userAgentHeader")
        private final String userAgentHeader;

        @Expose
        @SerializedName("acceptHeader")
        private final String acceptHeader;

        public DeviceData(String collectionReference, String userAgentHeader, String acceptHeader) {
            this.collectionReference = collectionReference;
            this.userAgentHeader = userAgentHeader;
            this.acceptHeader = acceptHeader;
        }
    }

    public static final class ChallengeData {
        @Expose
        @SerializedName("reference")
        private final String reference;

        @Expose
        @SerializedName("returnUrl")
        private final String returnUrl;

        public ChallengeData(String reference, String returnUrl) {
            this.reference = reference;
            this.returnUrl = returnUrl;
        }
    }

    public ThreeDSData(ThreeDSClientAuth clientAuth, ThreeDSDeviceData deviceData) {
        // TextUtils.isEmpty() treats null and "" alike; one usable value is enough, and the other
        // is still passed as given. For example, a client reference "" with return URL "u" gives
        // reference "" and returnUrl "u".
        if ((clientAuth != null && !TextUtils.isEmpty(clientAuth.getReference()))
                || deviceData != null && !TextUtils.isEmpty(deviceData.getChallengeReturnUrl())) {
            this.challenge = new ChallengeData(
                    clientAuth != null ? clientAuth.getReference() : null,
                    deviceData != null ? deviceData.getChallengeReturnUrl() : null
            );
        } else {
            this.challenge = null;
        }

        // The device-data string becomes collectionReference; for example, only a user-agent
        // header set still produces the block, with the other two values null.
        if (deviceData != null
                && (!TextUtils.isEmpty(deviceData.getDeviceData())
                || !TextUtils.isEmpty(deviceData.getUserAgentHeader())
                || !TextUtils.isEmpty(deviceData.getAcceptHeader()))) {
            this.deviceData = new DeviceData(
                    deviceData.getDeviceData(),
                    deviceData.getUserAgentHeader(),
                    deviceData.getAcceptHeader()
            );
        } else {
            this.deviceData = null;
        }

        // An empty transaction reference becomes null instead of "".
        if (deviceData != null && !TextUtils.isEmpty(deviceData.getTransactionReference())) {
            this.transactionReference = deviceData.getTransactionReference();
        } else {
            this.transactionReference = null;
        }
    }
}
