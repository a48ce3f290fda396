/*
 * Keeps the pay at table flags and strings from settings JSON, storing retrievalBy as its raw API
 * string and converting it to a RetrievalBy value each time getRetrievalBy is called.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings that relate to the pay at table feature.
 */
public class PayAtTableSettings {
    @Expose
    @SerializedName("nfcEnabled")
    private final boolean nfcEnabled;
    @Expose
    @SerializedName("limitLocationRange")
    private final boolean limitLocationRange;
    @Expose
    @SerializedName("noTableCheckFoundUrl")
    private final String noTableCheckFoundUrl;
    /**
     * Kept as a plain string, so any value from the server is stored as it is; mapping to the enum
     * happens only in getRetrievalBy.
     */
    @Expose
    @SerializedName("retrievalBy")
    private final String retrievalBy;

    public PayAtTableSettings(
            boolean nfcEnabled,
            boolean limitLocationRange,
            String noTableCheckFoundUrl,
            String retrievalBy
    ) {
        this.nfcEnabled = nfcEnabled;
        this.limitLocationRange = limitLocationRange;
        this.noTableCheckFoundUrl = noTableCheckFoundUrl;
        this.retrievalBy = retrievalBy;
    }

    public String getNoTableCheckFoundUrl() {
        return noTableCheckFoundUrl;
    }

    public RetrievalBy getRetrievalBy() {
        return RetrievalBy.forApiName(retrievalBy);
    }

    public boolean isLimitLocationRange() {
        return limitLocationRange;
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    /**
     * The means by which the pay at the table experience searches for tabs.
     */
    public enum RetrievalBy {
        CHECK("CHECK_NUMBER"),
        TABLE("TABLE_NUMBER"),
        BOTH("BOTH");

        private final String apiName;

        RetrievalBy(String apiName) {
            this.apiName = apiName;
        }

        /**
         * Compares each constant's apiName with the input, so "CHECK_NUMBER" gives CHECK and
         * "BOTH" gives BOTH. A null or unknown string matches none and falls back to TABLE, so
         * this never returns null, unlike UserAuthMethod.fromApiKey.
         */
        public static RetrievalBy forApiName(String input) {
            for (RetrievalBy mode : RetrievalBy.values()) {
                if (mode.apiName.equals(input)) {
                    return mode;
                }
            }
            // Default.
            return RetrievalBy.TABLE;
        }
    }
}
