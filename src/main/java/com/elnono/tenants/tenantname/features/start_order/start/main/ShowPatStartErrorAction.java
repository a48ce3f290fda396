/*
 * Shows the wrapped error's message as a PAT start error when invoked. handleError2 builds it for
 * a PATStartException whose nfcOnly is false.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Lambda;

import app.startorder.StartOrderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowPatStartErrorAction extends Lambda implements Function1 {

    public final Throwable error;

    public final void showOnView(StartOrderView view) {
        // Default-argument helper call: mask 2 leaves the boolean to the interface default, so the
        // false passed here is ignored.
        StartOrderView.ViewDefaults.showPATStartErrorDefaults(view, this.error.getMessage(), false, 2, (Object) null);
    }

    @Override
    public Object invoke(Object p1) {
        showOnView((StartOrderView) p1);
        return Unit.INSTANCE;
    }

    public ShowPatStartErrorAction(Throwable error) {
        super(1);

        this.error = error;
    }
}
