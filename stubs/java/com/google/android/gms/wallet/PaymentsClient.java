// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
// Only the members that the app calls.
//
// Google Pay is not ready here: isReadyToPay answers false and the payment sheet cannot open
// (loadPaymentData fails with status 8, INTERNAL_ERROR), unless a test has called setReadyToPay and
// setPaymentData; then the sheet answers at once with that PaymentData.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static boolean readyToPay;
    private static PaymentData paymentData;

    final Activity activity;
    final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Stand-in only (a test's own call): whether Google Pay is ready, and the sheet's answer. */
    public static synchronized void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** Stand-in only (a test's own call): the PaymentData that the payment sheet answers with. */
    public static synchronized void setPaymentData(PaymentData data) {
        paymentData = data;
    }

    /**
     * The request is ignored here: the answer is only the static flag, which stays set across
     * clients and tests until changed. Google Pay weighs the request's allowed payment methods.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        synchronized (PaymentsClient.class) {
            return Tasks.forResult(readyToPay);
        }
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        synchronized (PaymentsClient.class) {
            if (readyToPay && paymentData != null) {
                return Tasks.forResult(paymentData);
            }
        }
        return Tasks.forException(new ApiException(new Status(8, "Google Pay is not available")));
    }
}
