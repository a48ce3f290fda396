/*
 * Request body listing the integer ids of the order items to claim, serialized under "itemIds".
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ClaimItemsRequest {

    @SerializedName("itemIds")
    @Expose
    private final List<Integer> itemIds;

    public ClaimItemsRequest(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }
}
