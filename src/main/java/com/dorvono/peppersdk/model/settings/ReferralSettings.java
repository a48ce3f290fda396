/*
 * Holds how many stamps a referral grants on each side, stampsPerReferee and stampsPerReferer, as
 * two primitive ints fixed at construction.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralSettings {
    /**
     * The two keys differ by a single letter, so check which one a caller needs before swapping
     * them.
     */
    @Expose
    @SerializedName("stampsPerReferee")
    private final int stampsPerReferee;
    @Expose
    @SerializedName("stampsPerReferer")
    private final int stampsPerReferer;

    public ReferralSettings(int stampsPerReferee, int stampsPerReferer) {
        this.stampsPerReferee = stampsPerReferee;
        this.stampsPerReferer = stampsPerReferer;
    }

    public int getStampsPerReferee() {
        return stampsPerReferee;
    }

    public int getStampsPerReferer() {
        return stampsPerReferer;
    }
}
