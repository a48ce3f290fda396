/*
 * Wraps one code string, which Gson writes under the JSON key "code"; it is set only through the
 * constructor.
 */
package com.dorvono.peppersdk.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemVoucherRequest {
    @SerializedName("code")
    @Expose
    private String code;

    public RedeemVoucherRequest(String code) {
        this.code = code;
    }
}
