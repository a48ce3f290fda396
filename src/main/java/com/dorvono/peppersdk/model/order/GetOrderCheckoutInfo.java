/*
 * Request body for checkout details, sending adjustments, a split count and the ids of claimed
 * items.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class GetOrderCheckoutInfo {

    @SerializedName("adjustments")
    @Expose
    private final List<OrderV4Adjustment> adjustments;

    /**
     * Serialized as "splits", so the JSON key differs from the field name.
     */
    @SerializedName("splits")
    @Expose
    private final Integer splitCount;

    /**
     * Sent as "itemIds", holding Long ids.
     */
    @SerializedName("itemIds")
    @Expose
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
