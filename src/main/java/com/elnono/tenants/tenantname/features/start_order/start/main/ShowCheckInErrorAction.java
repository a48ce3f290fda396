/*
 * View action for a check-in failure: invoke casts its argument to StartOrderView and shows the
 * error's message through showPaymentError. handleError2 builds it for a CheckInError whose
 * getUserFacing is false.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Lambda;

import app.startorder.StartOrderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowCheckInErrorAction extends Lambda implements Function1 {

    public final Throwable error;

    public final void showOnView(StartOrderView view) {
        view.showPaymentError(this.error.getMessage());
    }

    @Override
    public Object invoke(Object p1) {
        showOnView((StartOrderView) p1);
        return Unit.INSTANCE;
    }

    public ShowCheckInErrorAction(Throwable error) {
        // super(1) sets the Lambda arity to one, matching invoke's single argument.
        super(1);

        this.error = error;
    }
}
