/*
 * Reads the reply to applying a stamp card effect: Gson maps the JSON "result" field to an Award,
 * returned by getAward.
 */
package com.dorvono.peppersdk.model.stamps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.awards.Award;

public class ApplyStampCardEffectResponse {
    @Expose @SerializedName("result")
    private Award award;

    public Award getAward() {
        return award;
    }
}
