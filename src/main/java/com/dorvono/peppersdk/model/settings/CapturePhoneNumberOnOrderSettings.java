package com.dorvono.peppersdk.model.settings;

import json.BasePresenter;
import json.JsonName;

/**
 * Single-flag settings object, immutable once built.
 */
public class CapturePhoneNumberOnOrderSettings {
    //pre Order enabled to capture phone number
    @BasePresenter
    @JsonName("PREORDER")
    private final boolean enabledForPreOrder;

    /**
     * The parameter value becomes the flag read back by isEnabledForPreOrder.
     */
    public CapturePhoneNumberOnOrderSettings(boolean preOrder) {
        this.enabledForPreOrder = preOrder;
    }

    public boolean isEnabledForPreOrder() {
        return enabledForPreOrder;
    }
}
