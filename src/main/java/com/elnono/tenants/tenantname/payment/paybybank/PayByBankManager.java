/*
 * Starts a pay-by-bank payment through the Judo SDK's JudoActivity and exposes its outcome as an
 * RxJava Single. createPayment keeps a weak reference to the Single's emitter. The activity result
 * arrives as an ActivityResultEvent on the EventBus, and onActivityResult completes the emitter
 * with success, error or cancel, then clears the shared state. A local broadcast of the PBBA
 * result saves the receipt id as the pending order id, which error reports carry. When the banking
 * app returns through a deep link, the PayByBankResultEvent relaunches JudoActivity, and that
 * result comes back through onActivityResult in the same way.
 */
package com.elnono.tenants.tenantname.payment.paybybank;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrono.judokit.android.Judo;
import com.talrono.judokit.android.JudoActivity;
import com.talrono.judokit.android.model.Amount;
import com.talrono.judokit.android.model.JudoError;
import com.talrono.judokit.android.model.JudoResult;
import com.talrono.judokit.android.model.PBBAConfiguration;
import com.talrono.judokit.android.model.PaymentWidgetType;
import com.talrono.judokit.android.ui.common.FunctionsKt;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.injection3.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import app.util.AppExtensionsKt;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import app.paybybank.PayByBankPendingOrderStore;

import kotlin.Unit;

public final class PayByBankManager {
    /**
     * Tags every JudoActivity launch made here; onActivityResult ignores results with any other
     * request code.
     */
    private static final int REQUEST_JUDO_PAY_BY_BANK = 601;
    public final TenantSettingsManager configDataManager;
    public final BaseActivity<?, ?, ?> activity;
    public final EventBus eventBus;
    public final LocalizedResources resourceManager;
    public final PaymentProcessor paymentSDKHelper;
    public final BroadcastReceiver resultReceiver;
    /**
     * Held weakly, so an emitter that has been collected is skipped by the null checks before each
     * emit; only the latest subscription's emitter is kept.
     */
    public WeakReference<SingleEmitter<PayByBankManager.PBBPaymentSuccess>> resultEmitterReference;
    /**
     * The five-second pending-result subscription; clearEmitterReference disposes it.
     */
    public Disposable disposable;

    public PayByBankManager(TenantSettingsManager configDataManager, final BaseActivity<?, ?, ?> activity, EventBus eventBus, LocalizedResources resourceManager, PaymentProcessor paymentSDKHelper) {
        super();
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(paymentSDKHelper, "paymentSDKHelper");
        this.configDataManager = configDataManager;
        this.activity = activity;
        this.eventBus = eventBus;
        this.resourceManager = resourceManager;
        this.paymentSDKHelper = paymentSDKHelper;
        NumberFormat numberFormat;
        (numberFormat = NumberFormat.getInstance()).setRoundingMode(RoundingMode.HALF_EVEN);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        BroadcastReceiver receiver;
        // Records the receipt id from the PBBA_RESULT extra as the pending order id; a missing
        // intent or result stores null.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                JudoResult result = intent == null ? null : intent.getParcelableExtra("PBBA_RESULT");
                PayByBankPendingOrderStore.INSTANCE.savePendingOrderId(activity, result == null ? null : result.getReceiptId());
            }
        };
        this.resultReceiver = receiver;
        Lifecycle lifecycle = activity.getLifecycle();
        // Lifecycle registration brings a newly added observer up to the current state, so
        // subscribe still runs if the manager is built after ON_CREATE.
        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void subscribe() {
                LocalBroadcastManager.getInstance(PayByBankManager.this.activity).registerReceiver(PayByBankManager.this.resultReceiver, new IntentFilter("BR_PBBA_RESULT"));
                PayByBankManager.this.eventBus.register(PayByBankManager.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void unsubscribe() {
                LocalBroadcastManager.getInstance(PayByBankManager.this.activity).unregisterReceiver(PayByBankManager.this.resultReceiver);
                PayByBankManager.this.eventBus.unregister(PayByBankManager.this);
                // Detaches the observer after unregistering, so a destroyed activity's lifecycle
                // no longer calls back into this manager.
                PayByBankManager.this.activity.getLifecycle().removeObserver(this);
            }
        };
        lifecycle.addObserver(observer);
    }

    /**
     * Synchronized because it runs both as the emitter's cancellable and from result handling;
     * each field is null-checked, so repeated calls do nothing further.
     */
    public final synchronized void clearEmitterReference() {
        if (this.disposable != null) this.disposable.dispose();
        this.disposable = null;
        if (this.resultEmitterReference != null) {
            this.resultEmitterReference.clear();
        }

        this.resultEmitterReference = null;
    }

    /**
     * Runs once per subscription to the Single from createPayment, replacing any earlier emitter
     * reference.
     */
    private void startPayment(double amount, SingleEmitter<PBBPaymentSuccess> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        resultEmitterReference = new WeakReference<>(it);
        // Disposing the subscriber also drops the emitter and cancels any pending-result timer.
        it.setCancellable(this::clearEmitterReference);
        Judo judo = getTalroNo(PaymentWidgetType.PAY_BY_BANK_APP, amount);
        Intent intent = new Intent(activity, JudoActivity.class);
        intent.putExtra("com.talrono.judokit.android.options", judo);
        activity.startActivityForResult(intent, REQUEST_JUDO_PAY_BY_BANK);
    }

    /**
     * Combines the base Judo config with a PBBA configuration: the deep-link scheme comes from the
     * store and the deep-link URL from the host activity's intent data, which is null when there
     * is none. The amount is replaced with a two-decimal value that keeps the base config's
     * currency.
     */
    public final Judo getTalroNo(PaymentWidgetType type, double amount) {
        Resources resources = this.activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
        PBBAConfiguration.Builder builder = new PBBAConfiguration.Builder().setDeepLinkScheme(PayByBankPendingOrderStore.INSTANCE.buildUriScheme(resources));
        Intent intent = this.activity.getIntent();
        Uri data = null;
        if (intent != null) {
            data = intent.getData();
        }

        PBBAConfiguration configuration = builder.setDeepLinkURL(data).build();
        Judo judo = this.paymentSDKHelper.buildJudoConfig(type);
        return AppExtensionsKt.copyBuilder(judo).setAmount((new Amount.Builder()).setAmount(AppExtensionsKt.formatTwoDecimals(amount)).setCurrency(judo.getAmount().getCurrency()).build()).setPBBAConfiguration(configuration).build();
    }

    public final boolean isPayByBankAvailable() {
        // Both the tenant setting and an installed banking app are required.
        return this.configDataManager.isPbbEnabled() && FunctionsKt.isBankingAppAvailable(this.activity);
    }

    /**
     * The Single is cold, so JudoActivity starts only when it is subscribed, and again for each
     * new subscription.
     */
    public final Single<PBBPaymentSuccess> createPayment(double amount) {
        Single<PBBPaymentSuccess> single = Single.create(emitter -> startPayment(amount, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create<PBBPaymentSuccess> {\n            resultEmitterReference = WeakReference(it)\n            it.setCancellable { clearEmitterReference() }\n\n            val judo = getTalroNo(PaymentWidgetType.PAY_BY_BANK_APP, amount)\n            val intent = Intent(activity, JudoActivity::class.java)\n            intent.putExtra(JUDO_OPTIONS, judo)\n            activity.startActivityForResult(intent, RequestCodes.REQUEST_JUDO_PAY_BY_BANK)\n        }");
        return single;
    }

    public final void handlePendingResult(JudoResult result) {
        // A pending result is reported as canceled after five seconds unless another activity
        // result clears the state first, since clearing disposes this subscription.
        Single<JudoResult> delayedResult = Single.just(result).delaySubscription(5L, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(delayedResult, "just(result)\n                .delaySubscription(5, TimeUnit.SECONDS)");
        this.disposable = AppExtensionsKt.subscribeWithCallback(delayedResult, new Function1() {
            @Override
            public Object invoke(Object pendingResult) {
                WeakReference<SingleEmitter<PBBPaymentSuccess>> emitterReference = PayByBankManager.this.resultEmitterReference;
                if (emitterReference != null) {
                    SingleEmitter<PBBPaymentSuccess> emitter = emitterReference.get();
                    if (emitter != null) {
                        emitter.onError(new PBBCanceledException());
                    }
                }

                PayByBankManager.this.clearEmitterReference();
                return Unit.INSTANCE;
            }
        });
    }

    @Subscribe
    public final void onActivityResult(AppEvents.ActivityResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Results for other request codes pass through untouched, and state is left as it is.
        if (event.requestCode != REQUEST_JUDO_PAY_BY_BANK) return;
        boolean shouldClearState = true;
        Intent data;
        JudoResult judoResult;
        WeakReference<SingleEmitter<PBBPaymentSuccess>> emitterReference;
        SingleEmitter<PBBPaymentSuccess> emitter;
        // Result codes follow the case comments: 2 success, 4 error, 3 canceled. Any other code
        // emits nothing but still clears state.
        switch(event.resultCode) {
            // success
            case 2:
                data = event.data;
                judoResult = data == null ? null : (JudoResult)data.getParcelableExtra("com.talrono.judokit.android.result");
                // A "Pending" result leaves the emitter and pending order id in place, so the
                // deep-link relaunch can still settle the payment.
                if(judoResult != null && Intrinsics.areEqual(judoResult.getResult(), "Pending")) {
                    this.handlePendingResult(judoResult);
                    shouldClearState = false;
                } else {
                    emitterReference = this.resultEmitterReference;
                    if(emitterReference != null) {
                        emitter = emitterReference.get();
                        if(emitter != null) {
                            String token = judoResult == null ? null : judoResult.getReceiptId();
                            // A success without a JudoResult or receipt id throws here, before any
                            // state is cleared.
                            Intrinsics.checkNotNull(token);
                            emitter.onSuccess(new PBBPaymentSuccess(token));
                        }
                    }
                }
                break;
            // error
            case 4:
                data = event.data;
                JudoError error = data == null ? null : (JudoError)data.getParcelableExtra("com.talrono.judokit.android.error");
                // Read before clearPendingOrderId runs below, so the error carries the receipt id
                // saved by the broadcast receiver, or null if none was saved.
                String orderId = PayByBankPendingOrderStore.INSTANCE.getPendingOrderId(activity);
                String message;
                message = error == null ? null : error.getMessage();
                // Falls back to the generic error string when the SDK supplies no error or no
                // message.
                if (message == null) message = resourceManager.getString(R.string.error_abstract);
                PBBPaymentError paymentError = new PBBPaymentError(orderId, message);
                emitterReference = this.resultEmitterReference;
                if(emitterReference != null) {
                    emitter = emitterReference.get();
                    if(emitter != null) {
                        emitter.onError(paymentError);
                    }
                }
                break;
            // canceled
            case 3:
                emitterReference = this.resultEmitterReference;
                if(emitterReference != null) {
                    emitter = emitterReference.get();
                    if(emitter != null) {
                        emitter.onError(new PBBCanceledException());
                    }
                }
                break;
            default:
            }
        // Clearing after emitting means a later result for the same request code finds no emitter
        // and emits nothing.
        if(shouldClearState) {
            this.clearEmitterReference();
            PayByBankPendingOrderStore.INSTANCE.clearPendingOrderId(activity);
        }
        return;
    }

    /**
     * Handles the deep link that PayByBankDeepLinkActivity posts. While this manager is
     * registered, no NoSubscriberEvent is raised, so that activity closes on its timeout instead
     * of showing an error. JudoActivity is relaunched with the returned URI and the same request
     * code, so the emitter kept from a pending result is settled in onActivityResult.
     */
    @Subscribe
    public final void onTalroNoByBankResultEvent(AppEvents.PayByBankResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Uri uri = event.intent.getData();
        // A deep link without data is ignored, and no JudoActivity is started.
        if(uri == null) {
            return;
        }
        Intent intent = new Intent(activity, JudoActivity.class);
        Judo.Builder builder = AppExtensionsKt.copyBuilder(this.paymentSDKHelper.buildJudoConfig(PaymentWidgetType.PAY_BY_BANK_APP));
        PBBAConfiguration.Builder configurationBuilder = new PBBAConfiguration.Builder();
        PayByBankPendingOrderStore payByBankStorage = PayByBankPendingOrderStore.INSTANCE;
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
        intent.putExtra("com.talrono.judokit.android.options", builder.setPBBAConfiguration(configurationBuilder.setDeepLinkScheme(payByBankStorage.buildUriScheme(resources)).setDeepLinkURL(uri).build()).build());
        activity.startActivityForResult(intent, REQUEST_JUDO_PAY_BY_BANK);
    }

    /**
     * Error emitted for result code 4; receiptId is the pending order id and may be null, while
     * message is required.
     */
    public static final class PBBPaymentError extends RuntimeException {
        public final String receiptId;

        public final String getReceiptId() {
            return this.receiptId;
        }

        public PBBPaymentError(String receiptId, String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
            this.receiptId = receiptId;
        }
    }

    /**
     * Emitted both for a canceled result and when a pending result times out.
     */
    public static final class PBBCanceledException extends RuntimeException {
        public PBBCanceledException() {
            super("Canceled");
        }
    }

    /**
     * Success value whose token is the non-null receipt id from the JudoResult.
     */
    public static final class PBBPaymentSuccess {
        public final String token;

        public final String getToken() {
            return this.token;
        }

        public PBBPaymentSuccess(String token) {
            super();
            Intrinsics.checkNotNullParameter(token, "token");
            this.token = token;
        }
    }
}
