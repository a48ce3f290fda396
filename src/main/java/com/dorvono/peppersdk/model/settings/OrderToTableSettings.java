/*
 * Holds three final flags for order to table, each read from the JSON key of the same name and set
 * only through the constructor.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings for the order to table feature.
 */
public class OrderToTableSettings {
    /**
     * nfcEnabled and limitLocationRange reuse the key names of PayAtTableSettings, but the two
     * classes are separate objects and are read separately.
     */
    @Expose
    @SerializedName("nfcEnabled")
    private final boolean nfcEnabled;
    @Expose
    @SerializedName("limitLocationRange")
    private final boolean limitLocationRange;
    @Expose
    @SerializedName("multiPartEnabled")
    private final boolean multiPartEnabled;

    public OrderToTableSettings(boolean nfcEnabled, boolean limitLocationRange, boolean multiPartEnabled) {
        this.nfcEnabled = nfcEnabled;
        this.limitLocationRange = limitLocationRange;
        this.multiPartEnabled = multiPartEnabled;
    }

    public boolean isLimitLocationRange() {
        return limitLocationRange;
    }

    public boolean isMultiPartEnabled() {
        return multiPartEnabled;
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }
}
