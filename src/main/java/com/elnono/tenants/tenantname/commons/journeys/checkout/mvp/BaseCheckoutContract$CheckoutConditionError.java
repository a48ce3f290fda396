/*
 * Unchecked exception type for conditions that stop a checkout, with two message-less cases,
 * InvalidState and TipUpdateRequested, that a handler can tell apart by type.
 */
package com.elnono.tenants.tenantname.commons.journeys.checkout.mvp;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseCheckoutContract$CheckoutConditionError extends RuntimeException {
    private BaseCheckoutContract$CheckoutConditionError() {
    }

    /**
     * Public constructor for subclasses; the marker argument is ignored and may be null, as both
     * nested cases pass.
     */
    public BaseCheckoutContract$CheckoutConditionError(DefaultConstructorMarker marker) {
        this();
    }

    public static final class InvalidState extends BaseCheckoutContract$CheckoutConditionError {
        public InvalidState() {
            super(null);
        }
    }

    public static final class TipUpdateRequested extends BaseCheckoutContract$CheckoutConditionError {

        public TipUpdateRequested() {
            super(null);
        }
    }
}
