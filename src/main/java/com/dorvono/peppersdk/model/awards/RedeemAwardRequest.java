/*
 * Immutable Gson request body carrying one integer, sent under the JSON key valueToRedeem.
 */
package com.dorvono.peppersdk.model.awards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemAwardRequest {

    @Expose
    @SerializedName("valueToRedeem")
    private final int toRedeem;


    public RedeemAwardRequest( final int toRedeem ) {
        this.toRedeem = toRedeem;
    }

}
