package com.elnono.tenants.tenantname.features.start_order.start.main;

import al.LambdaBase;

import app.startorder.StartOrderView;

import pk.Unit;

import zk.Function1;

/**
 * Shown for ApplyLocationContextFailed. The message is the one from the failed settings fetch.
 */
public final class ShowLocationContextErrorAction extends LambdaBase implements Function1 {

    public final Throwable error;

    public final void showOnView(StartOrderView view) {
        view.showLocationContextError(this.error.getMessage(), true);
    }

    @Override
    public Object invoke(Object p1) {
        showOnView((StartOrderView) p1);
        return Unit.INSTANCE;
    }

    public ShowLocationContextErrorAction(Throwable error) {
        super(1);

        this.error = error;
    }
}
