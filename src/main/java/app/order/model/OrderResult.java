/*
 * Wraps a placed OrderV4 as one of three result kinds: Alternate, Standard, or GooglePayment,
 * which also carries the payment result. Each subclass requires a non-null order, and callers tell
 * the kinds apart by type.
 */
package app.order.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.dorvono.peppersdk.model.order.OrderV4;

public abstract class OrderResult {
    public final OrderV4 order;

    public OrderResult(OrderV4 order) {
        this.order = order;
    }

    public final OrderV4 getOrder() {
        return this.order;
    }

    /**
     * Used by each subclass; the marker argument is ignored and only the order is stored.
     */
    public OrderResult(OrderV4 orderV4, DefaultConstructorMarker defaultConstructorMarker) {
        this(orderV4);
    }

    public static final class Alternate extends OrderResult {
        public Alternate(OrderV4 order) {
            super(order, null);
            // The null check runs after super has stored the order, but it still throws, so no
            // result with a null order is returned.
            Intrinsics.checkNotNullParameter(order, "order");
        }
    }

    public static final class GooglePayment extends OrderResult {
        public final GooglePayManager.GooglePayPaymentResult googlePayment;

        public GooglePayment(OrderV4 order, GooglePayManager.GooglePayPaymentResult payment) {
            super(order, null);
            Intrinsics.checkNotNullParameter(order, "order");
            Intrinsics.checkNotNullParameter(payment, "payment");
            this.googlePayment = payment;
        }

        public final GooglePayManager.GooglePayPaymentResult getGooglePayment() {
            return this.googlePayment;
        }
    }

    public static final class Standard extends OrderResult {
        public Standard(OrderV4 order) {
            super(order, null);
            Intrinsics.checkNotNullParameter(order, "order");
        }
    }
}
