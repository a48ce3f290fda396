/*
 * Models how checkout ended as a small class hierarchy. Dismissed is one shared instance that
 * carries no data, while Failed carries a required reason text.
 */
package app.checkout2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CheckoutOutcome {
    public CheckoutOutcome() {
    }

    public CheckoutOutcome(final DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Dismissed extends CheckoutOutcome {
        public static final Dismissed INSTANCE;

        static {
            INSTANCE = new Dismissed();
        }

        public Dismissed() {
            super(null);
        }
    }

    public static final class Failed extends CheckoutOutcome {
        public final String reason;

        public Failed(final String reason) {
            super(null);
            // A null reason fails here, so getReason never returns null.
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }
    }
}
