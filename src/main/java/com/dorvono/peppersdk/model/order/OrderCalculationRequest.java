package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.util.List;

/**
 * Asks for order totals; unlike the create request, the scenario is kept as the enum itself.
 */
public class OrderCalculationRequest {

    @ApiField("scenario")
    @BasePresenter
    private final OrderScenario scenario;

    @ApiField("items")
    @BasePresenter
    private final List<OrderV4Item> items;

    @ApiField("adjustments")
    @BasePresenter
    private final List<OrderV4Adjustment> orderLevelAdjustments;

    @ApiField("pendingOrderId")
    @BasePresenter
    private final Long pendingOrderId;

    @ApiField("deliveryLocation")
    @BasePresenter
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
