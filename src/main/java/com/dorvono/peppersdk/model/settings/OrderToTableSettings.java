package com.dorvono.peppersdk.model.settings;

import json.BasePresenter;
import json.JsonName;

/**
 * Settings for the order to table feature.
 */
public class OrderToTableSettings {
    @BasePresenter
    @JsonName("nfcEnabled")
    private final boolean nfcEnabled;
    @BasePresenter
    @JsonName("limitLocationRange")
    private final boolean limitLocationRange;
    @BasePresenter
    @JsonName("multiPartEnabled")
    private final boolean multiPartEnabled;

    /**
     * Three booleans in a row: argument order must be nfcEnabled, limitLocationRange,
     * multiPartEnabled, or flags silently swap.
     */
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
