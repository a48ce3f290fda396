package com.elnono.tenants.tenantname.features.bill.main;

import app.payment.AnalyticsTracker;

import core.Unit;

import functions.Function0;

import runtime.Lambda;

/**
 * A no-argument callback that reports that the split-by-percent sheet was dismissed.
 */
public final class ExitTracker extends Lambda implements Function0<Unit> {
    public static final ExitTracker INSTANCE = new ExitTracker();

    public ExitTracker() {
        super(0);
    }

    public final void trackExit() {
        AnalyticsTracker.INSTANCE.trackOrderShareSplitDismissed();
    }

    @Override
    public Unit invoke() {
        trackExit();
        return Unit.INSTANCE;
    }
}
