/*
 * Holds one flag, read from the "PREORDER" key, telling whether the phone number is captured for
 * pre-orders; it is final and fixed at construction.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CapturePhoneNumberOnOrderSettings {
    //pre Order enabled to capture phone number
    @Expose
    @SerializedName("PREORDER")
    private final boolean enabledForPreOrder;

    public CapturePhoneNumberOnOrderSettings(boolean preOrder) {
        this.enabledForPreOrder = preOrder;
    }

    public boolean isEnabledForPreOrder() {
        return enabledForPreOrder;
    }
}
