/*
 * Base for payment outcomes that each carry an OrderV4. Paying also holds the payment result,
 * while Completed and Idle add nothing beyond their type, so callers tell the states apart by
 * subclass.
 */
package order.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.dorvono.peppersdk.model.order.OrderV4;

public abstract class PaymentResult {

    public final OrderV4 order;


    /**
     * Accepts null; the subclasses shown here reject a null order right after this call.
     */
    public PaymentResult(final OrderV4 order) {
	this.order = order;
    }

    public final OrderV4 getOrder() {
	return order;
    }

    /**
     * Overload taking a marker that only delegates; the marker is ignored.
     */
    public PaymentResult(final OrderV4 order, final DefaultConstructorMarker marker) {
	this(order);
    }

    /**	
     * Result that carries the Google Pay payment for the order.
     */	
    public static final class Paying extends PaymentResult {

	public final GooglePayManager.GooglePayPaymentResult payment;

	public Paying(final OrderV4 order, final GooglePayManager.GooglePayPaymentResult payment) {
	    super(order);
	    // The check runs after super, so a null order still makes construction throw
	    // NullPointerException before the object can be used.
	    Intrinsics.checkNotNullParameter(order, "order");
	    Intrinsics.checkNotNullParameter(payment, "payment");
	    this.payment = payment;
	}

	public final GooglePayManager.GooglePayPaymentResult getPayment() {
	    return payment;
	}

    }

    public static final class Completed extends PaymentResult {

	public Completed(final OrderV4 order) {
	    super(order);
	    Intrinsics.checkNotNullParameter(order, "order");
	}
    }

    public static final class Idle extends PaymentResult {

	public Idle(final OrderV4 order) {
	    super(order);
	    Intrinsics.checkNotNullParameter(order, "order");
	}
    }

}
