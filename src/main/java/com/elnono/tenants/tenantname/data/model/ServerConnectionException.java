/*
 * Error signalling that the server could not be reached, carrying only a message and adding no
 * state of its own.
 */
package com.elnono.tenants.tenantname.data.model;

import com.dorvono.peppersdk.model.error.PepperError;

public final class ServerConnectionException extends PepperError {
    public ServerConnectionException(String message) {
        super(message);
    }
}
