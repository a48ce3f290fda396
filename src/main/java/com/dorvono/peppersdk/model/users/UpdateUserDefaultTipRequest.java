package com.dorvono.peppersdk.model.users;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Request body for setting the user's default tip.
 */
public class UpdateUserDefaultTipRequest {

    @BasePresenter @JsonName("defaultTip")
    private Tip defaultTip;

    public UpdateUserDefaultTipRequest(Tip defaultTip) {
        this.defaultTip = defaultTip;
    }

}
