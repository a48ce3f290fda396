package googlepay;

import al.l_2;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import io.reactivex.w_2;

import pk.q_2;

import qk.d0_2;

public final class TorbetixGooglePayHandler extends GooglePayHandler {
    @Override
    public w_2<GooglePayManager.GooglePayResultData> handlePaymentInfo(final GooglePaymentInfo googlePaymentInfo) {
        l_2.g(googlePaymentInfo, "paymentData");
        // No network call is made. It emits at once with a null nonce and the token nested as
        // {"torbetix": {"token": token}}.
        w_2<GooglePayManager.GooglePayResultData> result = w_2.just(new GooglePayManager.GooglePayResultData(null, d0_2.c(q_2.a("torbetix", d0_2.c(q_2.a("token", googlePaymentInfo.getToken()))))));
        l_2.f(result, "just(\n            GooglePayManager.GooglePayResultData(\n                null,\n                mapOf(\"torbetix\" to mapOf(\"token\" to paymentData.token))\n            )\n        )");
        return result;
    }
}
