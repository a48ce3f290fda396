/*
 * Tops up the user's balance through the repository, adding Braintree device data when the tenant
 * pays through Braintree and the method is PayPal. topUp shows a processing dialog at once and
 * then picks a path. The Braintree path fetches a client token, creates a BraintreeFragment on the
 * activity and collects device data; both paths end in requestTopUp. Failures reach the caller as
 * TimeoutException for socket timeouts and as TopUpError carrying the original message otherwise.
 */
package com.elnono.tenants.tenantname.managers;

import app.injection3.BaseActivity;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.cards.ClientToken;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.payment.ProgressDialogHelper;

import app.checkout.ui.DetailDialog;
import kotlin.text.StringsKt;

public final class TopUpManager {
    public final BaseActivity<?, ?, ?> activity;
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    public final TenantSettingsManager configDataManager;

    public TopUpManager(
            BaseActivity<?, ?, ?> activity,
            PepperRepository sdkHelper,
            ProgressDialogHelper loadingManager,
            PreferencesStore storageHelper,
            TenantSettingsManager configDataManager
    ) {
        this.activity = activity;
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.configDataManager = configDataManager;
    }

    /**
     * The dialog is shown when this method is called, not on subscription, and is handed down to
     * the repository calls. Example: provider BRAINTREE with type "PayPal" takes the device-data
     * path (the match ignores case), while "card" or any other provider goes straight to
     * requestTopUp.
     */
    public final Completable topUp(String paymentMethodType, int topUpAmount) {
        DetailDialog loadingUI = ProgressDialogHelper.showLoadingWithCancelDefault(
                loadingManager, R.string.progress_processing_payment, false, 2, null);

        return ((configDataManager.getPaymentsProvider() == TenantSettingsManager.PaymentsProvider.BRAINTREE) && StringsKt.equals("paypal", paymentMethodType, true))
                ? topUpWithBraintreeToken(topUpAmount, loadingUI)
                : topUpWithoutDeviceData(topUpAmount, loadingUI);
    }

    public final Completable topUpWithoutDeviceData(int topUpAmount, DetailDialog loadingUI) {
        return requestTopUp(topUpAmount, null, loadingUI);
    }

    public final Completable topUpWithBraintreeToken(int topUpAmount, DetailDialog loadingUI) {
        // TimeoutException passes through unchanged, and every other error is wrapped in a
        // TopUpError. A TopUpError coming from requestTopUp is wrapped again with the same
        // message.
        return sdkHelper.fetchBraintreeToken(loadingUI)
                .flatMapCompletable(token -> topUpWithClientToken(topUpAmount, loadingUI, token))
                .onErrorResumeNext(throwable -> throwable instanceof TimeoutException
                        ? Completable.error(throwable)
                        : Completable.error(new TopUpError(throwable.getMessage())));
    }

    private Completable topUpWithClientToken(
            int topUpAmount,
            DetailDialog loadingUI,
            ClientToken clientToken) throws InvalidArgumentException
    {
        String token = clientToken.getClientToken();
        return topUpWithBraintreeClientToken(topUpAmount, token, loadingUI);
    }

    /**
     * The fragment is created when this method runs. It is reached inside flatMapCompletable, so
     * an InvalidArgumentException thrown here becomes a stream error, which
     * topUpWithBraintreeToken turns into a TopUpError.
     */
    public final Completable topUpWithBraintreeClientToken(int topUpAmount, String token, DetailDialog loadingUI) throws InvalidArgumentException {
        BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(activity, token);
        return Single.<String>create((emitter) -> collectDeviceData(braintreeFragment, emitter))
                .flatMapCompletable(deviceData -> {
                    return requestTopUp(topUpAmount, deviceData, loadingUI);
                });

    }

    /**
     * A new flag is made for each subscription, so each top-up attempt can emit device data once.
     */
    private static void collectDeviceData(BraintreeFragment braintreeFragment, SingleEmitter<String> emitter) {
        AtomicBoolean topUpCalled = new AtomicBoolean(false);
        DataCollector.collectDeviceData(braintreeFragment, deviceData -> emitTopUpOnce(topUpCalled, emitter, deviceData));
    }

    /**
     * Only the first callback emits; any later device-data callbacks for the same subscription are
     * dropped.
     */
    private static void emitTopUpOnce(AtomicBoolean topUpCalled, SingleEmitter<String> emitter, String deviceData) {
        if (topUpCalled.compareAndSet(false, true)) {
            emitter.onSuccess(deviceData);
        }
    }

    /**
     * A socket timeout becomes a TimeoutException and any other failure becomes a TopUpError with
     * the original message. ignoreElement then discards the success value, leaving only
     * completion.
     */
    public final Completable requestTopUp(int topUpAmount, String deviceData, DetailDialog loadingUI) {
        return sdkHelper
                .topUpBalance(topUpAmount, deviceData, loadingUI)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof SocketTimeoutException) {
                        return Single.error(new TimeoutException());
                    } else {
                        return Single.error(new TopUpError(throwable.getMessage()));
                    }
                })
                .ignoreElement();
    }

    public static final class TopUpError extends RuntimeException {
        public TopUpError(String message) {
            super(message);
        }
    }

    public static final class TopUpTimeoutError extends RuntimeException {
    }
}
