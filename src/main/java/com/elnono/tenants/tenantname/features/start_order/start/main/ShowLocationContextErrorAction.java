/*
 * Shows the wrapped error's message through showLocationContextError with true as second argument.
 * handleError2 builds it for ApplyLocationContextFailed, which onLocationContextFailed creates
 * when loading location settings fails.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Lambda;

import app.startorder.StartOrderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowLocationContextErrorAction extends Lambda implements Function1 {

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
