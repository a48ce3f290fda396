/*
 * Callback singleton that takes no arguments and records the share-split dismissed analytics event
 * on each invoke. BillMainActivity installs it as the split-by-percent fragment's cancel callback.
 */
package com.elnono.tenants.tenantname.features.bill.main;

import app.payment.AnalyticsTracker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExitTracker extends Lambda<Unit> implements Function0<Unit> {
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
