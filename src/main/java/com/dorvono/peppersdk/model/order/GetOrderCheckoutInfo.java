package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.util.List;

/**
 * Checkout query carrying adjustments, a split count and the claimed item ids.
 */
public class GetOrderCheckoutInfo {

    @ApiField("adjustments")
    @BasePresenter
    private final List<OrderV4Adjustment> adjustments;

    @ApiField("splits")
    @BasePresenter
    private final Integer splitCount;

    @ApiField("itemIds")
    @BasePresenter
    private final List<Long> claimedItems;

    public GetOrderCheckoutInfo(
            List<OrderV4Adjustment> adjustments,
            Integer splitCount,
            List<Long> claimedItems
    ) {
        this.adjustments = adjustments;
        this.splitCount = splitCount;
        this.claimedItems = claimedItems;
    }
}
