/*
 * Serializes to a JSON body whose only key, state, is fixed to CHECKEDOUT by the no-argument
 * constructor.
 */
package com.dorvono.peppersdk.model.checkin;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CheckOutRequest {
    @SerializedName("state")
    @Expose
    public final String state;

    public CheckOutRequest() {
        state = "CHECKEDOUT";
    }
}
