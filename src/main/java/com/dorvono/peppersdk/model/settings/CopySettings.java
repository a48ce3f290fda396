/*
 * Wraps the single feedbackEmailAddress string from settings JSON, fixed at construction and
 * returned unchanged with no format check.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopySettings {
    @Expose
    @SerializedName("feedbackEmailAddress")
    private final String feedbackEmailAddress;

    public CopySettings(String feedbackEmailAddress) {
        this.feedbackEmailAddress = feedbackEmailAddress;
    }

    public String getFeedbackEmailAddress() {
        return feedbackEmailAddress;
    }
}
