package com.dorvono.peppersdk.model.awards;

import json.BasePresenter;
import json.JsonField;

/**
 * Request body carrying the value to redeem, sent under the name valueToRedeem.
 */
public class RedeemAwardRequest {

    @BasePresenter
    @JsonField("valueToRedeem")
    private final int toRedeem;


    public RedeemAwardRequest( final int toRedeem ) {
        this.toRedeem = toRedeem;
    }

}
