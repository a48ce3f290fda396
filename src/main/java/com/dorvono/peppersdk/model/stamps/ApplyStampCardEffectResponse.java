package com.dorvono.peppersdk.model.stamps;

import annotations.BasePresenter;
import annotations.JsonName;

import com.dorvono.peppersdk.model.awards.Award;

/**
 * Response to applying a stamp card effect; the resulting award is read from the "result" field.
 */
public class ApplyStampCardEffectResponse {
    @BasePresenter @JsonName("result")
    private Award award;

    public Award getAward() {
        return award;
    }
}
