/*
 * Exchanges a Google Pay token for a Square card nonce and exposes it as an RxJava Single.
 * handlePaymentInfo wraps requestNonce in Single.create, so each subscription starts its own
 * asynchronous request. The Square callback completes the emitter with the nonce or with an error,
 * and the emitter's disposable ties unsubscription to cancelling that request.
 */
package googlepay;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.util2.Logger;

import sqip.Call;
import sqip.Callback;
import sqip.GooglePay;
import sqip.GooglePayNonceResult;

public final class SquareGooglePayHandler extends GooglePayHandler {
    /**
     * Body of the Single.create lambda. It needs the emitter of a live subscription and completes
     * it from the Square callback with either onSuccess or onError.
     */
    public static final void requestNonce(GooglePayHandler.GooglePaymentInfo googlePaymentInfo, final SingleEmitter<GooglePayManager.GooglePayResultData> emitter) {
        Intrinsics.checkNotNullParameter(googlePaymentInfo, "$paymentData");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The token string parsed in GooglePaymentInfo is what Square exchanges for the nonce.
        final Call call = GooglePay.requestGooglePayNonce(googlePaymentInfo.getToken());
        call.enqueue(new Callback<GooglePayNonceResult>() {
            @Override
            public void onResult(GooglePayNonceResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.isSuccess()) {
                    // Square yields a nonce only, so the second field is null. Torbetix is the
                    // reverse.
                    emitter.onSuccess(new GooglePayManager.GooglePayResultData(result.getSuccessValue().getNonce(), null));
                } else {
                    // The log gets the debug code and debug message, but the error emitted
                    // downstream carries only getMessage().
                    Logger.logError("SquareGooglePayHandler", "Error: " + result.getErrorValue().getDebugCode() + ";   message: " + result.getErrorValue().getDebugMessage(), new RuntimeException());
                    emitter.onError(new RuntimeException(result.getErrorValue().getMessage()));
                }
            }
        });
        // Disposing the subscription cancels the Square call, and once disposed, the emitter
        // ignores any late result.
        emitter.setDisposable(new Disposable() {
            @Override
            public void dispose() {
                call.cancel();
            }

            @Override
            public boolean isDisposed() {
                // A request that has executed also counts as disposed, not only a cancelled one.
                return call.isCanceled() || call.isExecuted();
            }
        });
    }

    @Override
    public Single<GooglePayManager.GooglePayResultData> handlePaymentInfo(final GooglePayHandler.GooglePaymentInfo googlePaymentInfo) {
        Intrinsics.checkNotNullParameter(googlePaymentInfo, "paymentData");
        // The request is subscribed on the io scheduler, and its result is delivered on the
        // Android main thread.
        Single<GooglePayManager.GooglePayResultData> result = Single.<GooglePayManager.GooglePayResultData>create(emitter -> requestNonce(googlePaymentInfo, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "create<GooglePayManager.GooglePayResultData> { emitter ->\n            val call = GooglePay.requestGooglePayNonce(paymentData.token)\n            call.enqueue(object : Callback<GooglePayNonceResult> {\n                override fun onResult(result: GooglePayNonceResult) {\n                    if (result.isSuccess()) {\n                        emitter.onSuccess(GooglePayManager.GooglePayResultData(result.getSuccessValue().nonce, null))\n                    } else {\n                        Logger.error(\"Error: ${result.getErrorValue().debugCode};   message: ${result.getErrorValue().debugMessage}\", RuntimeException())\n                        emitter.onError(RuntimeException(result.getErrorValue().message))\n                    }\n                }\n            })\n            emitter.setDisposable(object : Disposable {\n                override fun isDisposed() = call.isCanceled() || call.isExecuted()\n                override fun dispose() = call.cancel()\n            })\n        }\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }
}
