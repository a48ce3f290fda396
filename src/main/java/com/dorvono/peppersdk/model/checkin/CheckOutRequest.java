package com.dorvono.peppersdk.model.checkin;

import aa.ApiField;
import aa.BasePresenter;

public class CheckOutRequest {
    @ApiField("state")
    @BasePresenter
    public final String state;

    /**
     * The state is fixed; every check-out request sends "CHECKEDOUT".
     */
    public CheckOutRequest() {
        state = "CHECKEDOUT";
    }
}
