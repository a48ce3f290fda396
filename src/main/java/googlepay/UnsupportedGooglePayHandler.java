/*
 * Fallback for providers without Google Pay support: handlePaymentInfo throws
 * IllegalArgumentException as soon as it is called, so the error surfaces from requestPayment
 * directly rather than as a Single error.
 */
package googlepay;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import io.reactivex.Single;

public final class UnsupportedGooglePayHandler extends GooglePayHandler {
    @Override
    public Single<GooglePayManager.GooglePayResultData> handlePaymentInfo(GooglePaymentInfo googlePaymentInfo) {
        Intrinsics.checkNotNullParameter(googlePaymentInfo, "paymentData");
        throw new IllegalArgumentException("Unsupported Payment Provider For Google Pay");
    }
}
