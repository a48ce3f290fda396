/*
 * Error hierarchy for starting or joining a tab, built on an unchecked exception that keeps its
 * message and cause in its own fields and returns them from overridden getters. Subclasses with a
 * fixed or message-only text pass mask 2, which makes the cause null. OpenTabError and
 * JoinTabError pass their cause through. Some subclasses carry extra data, either an order id or a
 * pin.
 */
package com.elnono.tenants.tenantname.features.tabs.start_tab;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OpenOrJoinTabContract$StartTabError extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public OpenOrJoinTabContract$StartTabError(String message, Throwable cause) {
        // Only the message goes to the superclass; getCause reads the field, so the cause is
        // reported without calling initCause.
        super(message);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public OpenOrJoinTabContract$StartTabError(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // bit 2 of the mask means the cause falls back to its default, null
        this(message, (mask & 2) != 0 ? null : cause, null);
    }

    public OpenOrJoinTabContract$StartTabError(String message, Throwable cause, DefaultConstructorMarker marker) {
        this(message, cause);
    }

    public static final class UserHasTabError extends OpenOrJoinTabContract$StartTabError {
        /**
         * The order id of the tab the user already has, stored as given with no null check.
         */
        public final String orderId;

        public UserHasTabError(String orderId) {
            super("User Has Tab", null, 2, null);
            this.orderId = orderId;
        }

        public final String getOrderId() {
            return this.orderId;
        }
    }

    public static final class PaymentMethodRequiredError extends OpenOrJoinTabContract$StartTabError {
        public PaymentMethodRequiredError() {
            super("Payment Method Required", null, 2, null);
        }
    }

    public static final class OpenTabError extends OpenOrJoinTabContract$StartTabError {
        public OpenTabError(String message, Throwable cause) {
            super(message, cause, null);
        }
    }

    public static final class JoinTabError extends OpenOrJoinTabContract$StartTabError {
        /**
         * The pin used in the failed join, kept alongside the message and cause.
         */
        public final String pin;

        public JoinTabError(String message, Throwable cause, String pin) {
            super(message, cause, null);
            this.pin = pin;
        }

        public final String getPin() {
            return this.pin;
        }
    }

    public static final class GenericError extends OpenOrJoinTabContract$StartTabError {
        public GenericError(String message) {
            super(message, null, 2, null);
        }
    }
}
