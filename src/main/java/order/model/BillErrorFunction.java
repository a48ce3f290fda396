/*
 * Captures a bill payment's inputs at construction. When an RxJava chain hands it an error, apply
 * passes that error, together with every stored value, to the static BillUseCase.retryWith3dsAuth
 * and returns that call's result unchanged.
 */
package order.model;

import app.checkout.ui.DetailDialog;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Implements the raw Function type, so input and output are Object and the only type check is the
 * cast inside apply.
 */
public final class BillErrorFunction implements Function {

    public final ThreeDSClientAuth clientAuth;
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
    public final DetailDialog state;

    public BillErrorFunction(final ThreeDSClientAuth clientAuth, final BillUseCase billUseCase, final String tenantId, final List items, final Integer count, final double amount, final double fee, final List modifiers, final GooglePayManager.GooglePayPaymentResult googlePayResult, final PayByBankManager.PBBPaymentSuccess payByBankResult, final ThreeDSDeviceData deviceData, final DetailDialog state1) {
	this.clientAuth = clientAuth;
	this.useCase = billUseCase;
	this.tenantId = tenantId;
	this.items = items;
	this.count = count;
	this.amount = amount;
	this.fee = fee;
	this.modifiers = modifiers;
	this.googlePayResult = googlePayResult;
	this.payByBankResult = payByBankResult;
	this.deviceData = deviceData;
	this.state = state1;
    }

    @Override
    public final Object apply(Object throwable) {
	// A non-Throwable input fails here with ClassCastException. Argument order must match
	// retryWith3dsAuth exactly: amount and fee are both double, and items and modifiers are both
	// raw List, so a swap would still compile.
	return BillUseCase.retryWith3dsAuth(this.clientAuth, this.useCase, this.tenantId, this.items, this.count, this.amount, this.fee, this.modifiers, this.googlePayResult, this.payByBankResult, this.deviceData, this.state,  (Throwable)throwable);
    }
}
