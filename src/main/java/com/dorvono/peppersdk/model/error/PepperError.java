/*
 * An unchecked SDK exception with a message and an optional cause, so callers are not forced to
 * declare it.
 */
package com.dorvono.peppersdk.model.error;

public class PepperError extends RuntimeException {
    public PepperError(String message) {
        super(message);
    }

    public PepperError(String message, Throwable cause) {
        super(message, cause);
    }
}
