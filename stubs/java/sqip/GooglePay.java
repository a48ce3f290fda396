// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
//
// Square does not take Google Pay tokens here: every nonce request answers with an error.
package sqip;

import android.os.Handler;
import android.os.Looper;

public final class GooglePay {
    private GooglePay() {
    }

    public static Call<GooglePayNonceResult> requestGooglePayNonce(String googlePayToken) {
        return new Call<GooglePayNonceResult>() {
            private boolean canceled;
            private boolean executed;

            @Override
            public void enqueue(Callback<GooglePayNonceResult> callback) {
                executed = true;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!canceled) {
                        callback.onResult(new GooglePayNonceResult(null, new GooglePayNonceResult.Error(
                                "Google Pay is not available", "google_pay_not_available",
                                "Square declined the Google Pay token")));
                    }
                });
            }

            @Override
            public void cancel() {
                canceled = true;
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }

            @Override
            public boolean isExecuted() {
                return executed;
            }
        };
    }
}
