/*
 * Holds a calculated result: the priced items, the scenario as a raw string and the totals read
 * from the "total" key.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class OrderCalculationResponse {

    @SerializedName("items")
    @Expose
    private final List<OrderV4Item> items;

    @SerializedName("scenario")
    @Expose
    private final String scenario;

    @SerializedName("total")
    @Expose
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

    public OrderScenario getScenario() {
        // The stored string is converted through OrderScenario.fromName on every call rather than
        // once at construction.
        return OrderScenario.fromName(scenario);
    }

    public OrderTotals getTotals() {
        return totals;
    }
}
