/*
 * Asks the view for table info, handing it the error's message and a retry callback. handleError2
 * builds it only for PaymentMethodRequiredException.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Lambda;

import app.startorder.StartOrderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowPaymentMethodRequiredAction extends Lambda implements Function1 {

    public final Throwable error;

    public final void showOnView(StartOrderView view) {
        // The cast holds because of that single use; the retry action, made in mapJoinTableError,
        // restarts tryToStartPAT with the original arguments.
        view.requestTableInfo(this.error.getMessage(),
                ((StartOrderPresenter.OrderStartException.PaymentMethodRequiredException) this.error).getRetryAction());
    }

    @Override
    public Object invoke(Object p1) {
        showOnView((StartOrderView) p1);
        return Unit.INSTANCE;
    }

    public ShowPaymentMethodRequiredAction(Throwable error) {
        super(1);

        this.error = error;
    }
}
