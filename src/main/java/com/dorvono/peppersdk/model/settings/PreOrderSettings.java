/*
 * Holds the three final integers of the pre-order ready period, each read from the JSON key of the
 * same name and returned unchanged.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreOrderSettings {
    @Expose
    @SerializedName("readyPeriodStart")
    private final int readyPeriodStart;
    @Expose
    @SerializedName("readyPeriodEnd")
    private final int readyPeriodEnd;
    @Expose
    @SerializedName("readyPeriodPadding")
    private final int readyPeriodPadding;

    /**
     * Stores the values as given; nothing checks that start is before end or that padding is
     * positive.
     */
    public PreOrderSettings(int readyPeriodStart, int readyPeriodEnd, int readyPeriodPadding) {
        this.readyPeriodStart = readyPeriodStart;
        this.readyPeriodEnd = readyPeriodEnd;
        this.readyPeriodPadding = readyPeriodPadding;
    }

    public int getReadyPeriodEnd() {
        return readyPeriodEnd;
    }

    public int getReadyPeriodPadding() {
        return readyPeriodPadding;
    }

    public int getReadyPeriodStart() {
        return readyPeriodStart;
    }
}
