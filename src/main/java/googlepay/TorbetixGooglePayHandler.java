package googlepay;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import io.reactivex.Single;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class TorbetixGooglePayHandler extends GooglePayHandler {
    @Override
    public Single<GooglePayManager.GooglePayResultData> handlePaymentInfo(final GooglePaymentInfo googlePaymentInfo) {
        Intrinsics.checkNotNullParameter(googlePaymentInfo, "paymentData");
        // No network call is made. It emits at once with a null nonce and the token nested as
        // {"torbetix": {"token": token}}.
        Single<GooglePayManager.GooglePayResultData> result = Single.just(new GooglePayManager.GooglePayResultData(null, MapsKt.mapOf(TuplesKt.to("torbetix", MapsKt.mapOf(TuplesKt.to("token", googlePaymentInfo.getToken()))))));
        Intrinsics.checkNotNullExpressionValue(result, "just(\n            GooglePayManager.GooglePayResultData(\n                null,\n                mapOf(\"torbetix\" to mapOf(\"token\" to paymentData.token))\n            )\n        )");
        return result;
    }
}
