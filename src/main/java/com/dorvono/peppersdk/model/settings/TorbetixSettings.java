package com.dorvono.peppersdk.model.settings;

import serialization.BasePresenter;
import serialization.SerializedKey;

/**
 * Torbetix merchant identifiers; either may be null when not configured.
 */
public class TorbetixSettings {

    /**
     * Serialized key "checkoutId" is exposed as merchantId through getMerchantId().
     */
    @BasePresenter
    @SerializedKey("checkoutId")
    private final String merchantId;

    @BasePresenter
    @SerializedKey("googlePayMerchantId")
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
