/*
 * Error for a missing network connection that carries up to two optional actions, each a pair of a
 * Runnable and a Subject, for the code handling the error to offer; either action may be null.
 */
package com.elnono.tenants.tenantname.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorvono.peppersdk.model.error.PepperError;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class NoInternetException extends PepperError {

    public final Pair<Runnable, Subject<Object>> primaryAction;

    public final Pair<Runnable, Subject<Object>> secondaryAction;

    /**
     * Defaulting constructor: bit 2 of mask replaces primaryAction with null and bit 4 replaces
     * secondaryAction, so mask 6 keeps only the message and mask 0 passes both actions through.
     */
    public NoInternetException(String message, Pair primaryAction, Pair secondaryAction, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : primaryAction, (mask & 4) != 0 ? null : secondaryAction);
    }

    public final Pair<Runnable, Subject<Object>> getSecondaryAction() {
        return secondaryAction;
    }

    public final Pair<Runnable, Subject<Object>> getPrimaryAction() {
        return primaryAction;
    }

    /**
     * The unchecked casts narrow the wildcard to Runnable for storage, and reading the first
     * element as a Runnable stays valid.
     */
    public NoInternetException(String message, Pair<? extends Runnable, Subject<Object>> primaryAction, Pair<? extends Runnable, Subject<Object>> secondaryAction) {
        super(message);
        this.primaryAction = (Pair<Runnable, Subject<Object>>) primaryAction;
        this.secondaryAction = (Pair<Runnable, Subject<Object>>) secondaryAction;
    }
}
