/*
 * Holds a bill payment's inputs plus an error fixed at construction. When an RxJava chain passes
 * it a value, apply casts that value to Optional and forwards it, with every stored field, to the
 * static BillUseCase.retryWithClientAuth, returning its result as is.
 */
package order.model;

import app.checkout.ui.DetailDialog;

import app.util.Optional;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

import io.reactivex.functions.Function;

import java.util.List;

public final class BillSuccessFunction implements Function {

	public final BillUseCase useCase;

	public final String tenantId;

	public final List items;
	public final Integer count;
	public final double amount;
	public final double fee;
	public final List modifiers;
	public final GooglePayManager.GooglePayPaymentResult googlePayResult;
	public final PayByBankManager.PBBPaymentSuccess payByBankResult;
	public final ThreeDSDeviceData deviceData;
	public final DetailDialog clientAuthState;
	/**
	 * This error is supplied up front, unlike in BillErrorFunction, where the Throwable arrives
	 * through apply.
	 */
	public final Throwable error;

	public BillSuccessFunction(
		final BillUseCase useCase,
		final String tenantId,
		final List items, 
		final Integer count,
		final double amount,
		final double fee,
		final List modifiers,
		final GooglePayManager.GooglePayPaymentResult googlePayResult,
		final PayByBankManager.PBBPaymentSuccess payByBankResult,
		final ThreeDSDeviceData deviceData,
		final DetailDialog clientAuthState,
		final Throwable error) {
	    this.useCase = useCase;
	    this.tenantId = tenantId;
	    this.items = items;
	    this.count = count;
	    this.amount = amount;
	    this.fee = fee;
	    this.modifiers = modifiers;
	    this.googlePayResult = googlePayResult;
	    this.payByBankResult = payByBankResult;
	    this.deviceData = deviceData;
	    this.clientAuthState = clientAuthState;
	    this.error = error;
	}

	@Override
	public final Object apply(Object o) {
	    // Input that is not an Optional fails the cast with ClassCastException. Keep the argument
	    // order aligned with retryWithClientAuth, since neighbouring double and List parameters
	    // can be swapped without a compile error.
	    return BillUseCase.retryWithClientAuth(
	    	useCase, 
	    	tenantId, 
	    	items, 
	    	count, 
	    	amount, 
	    	fee,
	    	modifiers, 
	    	googlePayResult, 
	    	payByBankResult, 
	    	deviceData, 
	    	clientAuthState, 
	    	error, 
	    	(Optional) o);
	}

}
