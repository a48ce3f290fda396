/*
 * Request body asking for order totals to be calculated for a scenario, items and order-level
 * adjustments, optionally tied to a pending order and a delivery location.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class OrderCalculationRequest {

    /**
     * Held as the enum itself, so Gson writes it through its own enum handling rather than through
     * getApiName as the create-order request does.
     */
    @SerializedName("scenario")
    @Expose
    private final OrderScenario scenario;

    @SerializedName("items")
    @Expose
    private final List<OrderV4Item> items;

    @SerializedName("adjustments")
    @Expose
    private final List<OrderV4Adjustment> orderLevelAdjustments;

    @SerializedName("pendingOrderId")
    @Expose
    private final Long pendingOrderId;

    @SerializedName("deliveryLocation")
    @Expose
    private final String deliveryLocation;

    public OrderCalculationRequest(
            OrderScenario scenario,
            List<OrderV4Item> items,
            List<OrderV4Adjustment> orderLevelAdjustments,
            Long pendingOrderId,
            String deliveryLocation
    ) {
        this.scenario = scenario;
        this.items = items;
        this.orderLevelAdjustments = orderLevelAdjustments;
        this.pendingOrderId = pendingOrderId;
        this.deliveryLocation = deliveryLocation;
    }
}
