/*
 * Wraps one Tip under the JSON key "defaultTip", so Gson sends that tip's scheme name and amount
 * as a nested object.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserDefaultTipRequest {

    @Expose @SerializedName("defaultTip")
    private Tip defaultTip;

    public UpdateUserDefaultTipRequest(Tip defaultTip) {
        this.defaultTip = defaultTip;
    }

}
