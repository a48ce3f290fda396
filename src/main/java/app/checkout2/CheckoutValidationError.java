/*
 * Payment blockers form a closed family of subtypes that callers tell apart by type: one shared
 * instance when no method is chosen, and a new instance carrying display text for each phone
 * problem.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Why the checkout cannot be paid yet: no payment method is selected, or the phone number that
 * must be captured is empty or invalid (its message says which).
 */
public abstract class CheckoutValidationError {

    /**
     * Private, so only the nested classes can extend it and the set of errors stays closed.
     */
    private CheckoutValidationError() {
    }

    public static final class PaymentMethodNotSelected extends CheckoutValidationError {
        public static final PaymentMethodNotSelected INSTANCE = new PaymentMethodNotSelected();

        private PaymentMethodNotSelected() {
        }
    }

    public static final class PhoneNumberInvalid extends CheckoutValidationError {
        public final String message;

        public PhoneNumberInvalid(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }
    }
}
