/*
 * Immutable holder for the values that describe a preorder: location, order scenario, date, label
 * and the isRepeat flag. The constructor rejects a null location or scenario with an exception.
 * Date and label are stored unchecked and may be null.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import kotlin.jvm.internal.Intrinsics;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderScenario;

import java.util.Date;

public final class OrderParams {
    public final Location location;
    public final OrderScenario scenario;
    public final Date date;
    public final String label;
    public final boolean isRepeat;

    public OrderParams(Location location, OrderScenario scenario, Date date, String label, boolean isRepeat) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(scenario, "scenario");
        this.location = location;
        this.scenario = scenario;
        this.date = date;
        this.label = label;
        this.isRepeat = isRepeat;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final OrderScenario getScenario() {
        return this.scenario;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isRepeat() {
        return this.isRepeat;
    }
}
