/*
 * Error raised when a retry is abandoned, keeping the failure that led to it as its cause; both
 * message and cause must be non-null.
 */
package com.elnono.tenants.tenantname.data.model;

import kotlin.jvm.internal.Intrinsics;

import com.dorvono.peppersdk.model.error.PepperError;

public final class RetryCanceledException extends PepperError {

    public final Throwable cause;

    public RetryCanceledException(String message, Throwable cause) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.cause = cause;
    }

    /**
     * Returns the cause stored by this class, which the constructor requires to be non-null.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }
}
