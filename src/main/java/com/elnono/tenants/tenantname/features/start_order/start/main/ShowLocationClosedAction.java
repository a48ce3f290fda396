/*
 * Carries a location, table number and delivery location to the view. invoke casts its argument to
 * StartOrderView and passes all three to showLocationInfo. showLocationClosed builds it when
 * onOttStarted finds the location not open now.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Lambda;

import com.dorvono.peppersdk.model.locations.Location;

import app.startorder.StartOrderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowLocationClosedAction extends Lambda implements Function1 {

    public final Location location;
    public final String tableNumber;
    public final String deliveryLocation;

    public final void showOnView(StartOrderView view) {
        view.showLocationInfo(this.location, this.tableNumber, this.deliveryLocation);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast fails with ClassCastException for anything other than a StartOrderView; Unit is
        // returned to satisfy Function1.
        showOnView((StartOrderView) p1);
        return Unit.INSTANCE;
    }

    public ShowLocationClosedAction(Location location, String tableNumber, String deliveryLocation) {
        super(1);

        this.location = location;
        this.tableNumber = tableNumber;
        this.deliveryLocation = deliveryLocation;
    }
}
