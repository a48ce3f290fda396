/*
 * Holds the device-collection values and challenge return URL gathered on the device, which
 * ThreeDSData turns into its request blocks.
 */
package com.dorvono.peppersdk.model.order;

public class ThreeDSDeviceData {

    private final String deviceData;
    private final String userAgentHeader;
    private final String acceptHeader;
    private final String transactionReference;
    private final String challengeReturnUrl;

    /**
     * Parameter order differs from field order: the challenge return URL comes before the
     * transaction reference, so callers passing two strings must follow this order.
     */
    public ThreeDSDeviceData(String deviceData, String userAgentHeader, String acceptHeader, String challengeReturnUrl, String transactionReference) {
        this.deviceData = deviceData;
        this.userAgentHeader = userAgentHeader;
        this.acceptHeader = acceptHeader;
        this.challengeReturnUrl = challengeReturnUrl;
        this.transactionReference = transactionReference;
    }

    public String getAcceptHeader() {
        return acceptHeader;
    }

    public String getChallengeReturnUrl() {
        return challengeReturnUrl;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getUserAgentHeader() {
        return userAgentHeader;
    }
}
