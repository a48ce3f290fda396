package com.dorvono.peppersdk.model.settings;

import json.BasePresenter;
import json.JsonName;

/**
 * Immutable holder for one address string; the value is kept exactly as passed, null included.
 */
public class CopySettings {
    @BasePresenter
    @JsonName("feedbackEmailAddress")
    private final String feedbackEmailAddress;

    public CopySettings(String feedbackEmailAddress) {
        this.feedbackEmailAddress = feedbackEmailAddress;
    }

    public String getFeedbackEmailAddress() {
        return feedbackEmailAddress;
    }
}
