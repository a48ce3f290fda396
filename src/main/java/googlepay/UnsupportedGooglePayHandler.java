package googlepay;

import al.l_2;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import io.reactivex.w_2;

public final class UnsupportedGooglePayHandler extends GooglePayHandler {
    @Override
    public w_2<GooglePayManager.GooglePayResultData> handlePaymentInfo(GooglePaymentInfo googlePaymentInfo) {
        l_2.g(googlePaymentInfo, "paymentData");
        // Throws at call time rather than returning a failed stream, so the error escapes
        // requestPayment before anyone subscribes.
        throw new IllegalArgumentException("Unsupported Payment Provider For Google Pay");
    }
}
