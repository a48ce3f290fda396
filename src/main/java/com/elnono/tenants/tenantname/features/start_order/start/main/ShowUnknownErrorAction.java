/*
 * Fallback view action that shows the wrapped error's message through showPaymentError.
 * handleError2 builds it for any error no earlier branch matched, including OTT or PAT start
 * exceptions with nfcOnly true.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Lambda;

import app.startorder.StartOrderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowUnknownErrorAction extends Lambda implements Function1 {

    public final Throwable error;

    public final void showOnView(StartOrderView view) {
        view.showPaymentError(this.error.getMessage());
    }

    @Override
    public Object invoke(Object p1) {
        showOnView((StartOrderView) p1);
        return Unit.INSTANCE;
    }

    public ShowUnknownErrorAction(Throwable error) {
        super(1);

        this.error = error;
    }
}
