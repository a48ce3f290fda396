package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.util.List;

/**
 * Request body listing the order item ids being claimed.
 */
public class ClaimItemsRequest {

    @ApiField("itemIds")
    @BasePresenter
    private final List<Integer> itemIds;

    public ClaimItemsRequest(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }
}
