package com.dorvono.peppersdk.model.api;

import json.BasePresenter;
import json.JsonField;

/**
 * Request body for resending a receipt; both values are sent as given, with no check for null or
 * empty.
 */
public class ResendReceiptRequest {

    @BasePresenter
    @JsonField("actionId")
    private final String actionId;

    @BasePresenter
    @JsonField("userEmail")
    private final String userEmail;

    public ResendReceiptRequest( final String actionId, final String userEmail ) {
        this.actionId = actionId;
        this.userEmail = userEmail;
    }

}
