package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.util.List;

public class OrderCalculationResponse {

    @ApiField("items")
    @BasePresenter
    private final List<OrderV4Item> items;

    @ApiField("scenario")
    @BasePresenter
    private final String scenario;

    @ApiField("total")
    @BasePresenter
    private final OrderTotals totals;

    public OrderCalculationResponse(
            List<OrderV4Item> items,
            String scenario,
            OrderTotals totals
    ) {
        this.items = items;
        this.scenario = scenario;
        this.totals = totals;
    }

    public List<OrderV4Item> getItems() {
        return items;
    }

    /**
     * Converts the raw scenario name on each call; what happens with an unknown name depends on
     * OrderScenario.fromName.
     */
    public OrderScenario getScenario() {
        return OrderScenario.fromName(scenario);
    }

    public OrderTotals getTotals() {
        return totals;
    }
}
