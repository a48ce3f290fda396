/*
 * Holds two Torbetix identifiers read from JSON, with no logic beyond the getters; Gson fills the
 * final fields directly and bypasses the constructor.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Torbetix merchant identifiers; either may be null when not configured.
 */
public class TorbetixSettings {

    /**
     * Bound to the checkoutId key rather than merchantId, and returned by getMerchantId.
     */
    @Expose
    @SerializedName("checkoutId")
    private final String merchantId;

    @Expose
    @SerializedName("googlePayMerchantId")
    private final String googlePayMerchantId;

    public String getGooglePayMerchantId() {
        return googlePayMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public TorbetixSettings(String merchantId, String googlePayMerchantId) {
        this.merchantId = merchantId;
        this.googlePayMerchantId = googlePayMerchantId;
    }


}
