/*
 * Collects a payment method through the Braintree Drop-in screen and turns the returned nonce into
 * a SavedCard. getCardData first fetches a client token while showing a loading dialog, then
 * launches the Drop-in activity and waits. The answer does not arrive through a callback: it comes
 * as an ActivityResultEvent posted on the EventBus, which onActivityResult matches by request code
 * and passes to the pending MaybeEmitter. That emitter, kept in resultEmitterReference, is the
 * only state shared between launch and result. It also works as a busy flag, because a new flow
 * fails at once while it is set.
 */
package com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.braintreepayments.api.models.PaymentMethodNonce;

import card.SavedCard;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.cards.ClientToken;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import app.payment.ProgressDialogHelper;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Locale;

import torbetix.CardProvider;

import app.activity.feed.PepperRepository;

import kotlin.text.StringsKt;

import app.injection3.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BraintreeCardObtainer implements CardProvider {
    public final BaseActivity<?, ?, ?> activity;
    public final TenantSettingsManager configDataManager;
    public final EventBus bus;
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    /**
     * Set when Drop-in is launched and cleared by clearReference; a non-null value means a flow is
     * in progress. It is held weakly, so this listener does not keep the emitter alive on its own.
     */
    public WeakReference<MaybeEmitter<PaymentMethodNonce>> resultEmitterReference;

    public BraintreeCardObtainer(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, BaseActivity<?, ?, ?> activity, EventBus bus, TenantSettingsManager configDataManager) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bus, "bus");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.activity = activity;
        this.bus = bus;
        this.configDataManager = configDataManager;
        // Ties bus registration to the host activity. On ON_CREATE it registers; androidx replays
        // that event to observers added after creation. On ON_DESTROY it unregisters, detaches
        // this observer and drops any pending emitter, so a result arriving after the activity is
        // gone is ignored.
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void subscribe() {
                BraintreeCardObtainer.this.bus.register(BraintreeCardObtainer.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void unsubscribe() {
                BraintreeCardObtainer.this.bus.unregister(BraintreeCardObtainer.this);
                BraintreeCardObtainer.this.activity.getLifecycle().removeObserver(this);
                BraintreeCardObtainer.this.clearReference();
            }
        });
    }

    @Override // obtain.CardObtainer
    public Maybe<SavedCard> getCardData() {
        BraintreeCardObtainer braintreeCardObtainer = this;
        // The loading dialog is shown while the token request is being built. The token Single is
        // flatMapped into the Drop-in Maybe, and an empty Maybe from a user cancel stays empty
        // through map.
        Maybe<SavedCard> flow = sdkHelper.fetchBraintreeToken(ProgressDialogHelper.showLoadingWithCancelDefault(loadingManager, R.string.progress_fetching_details, false, 2, null))
                .<PaymentMethodNonce>flatMapMaybe(clientToken -> requestClientTokenCardInfo(braintreeCardObtainer, clientToken))
                .map(result -> extractCardRequestFromNonce(braintreeCardObtainer, result));
        Intrinsics.checkNotNullExpressionValue(flow, "sdkHelper.getBraintreeClientToken(loadingManager.showLoading(R.string.progress_fetching_details))\n            .flatMapMaybe { obtainCardInfoInternal(it.clientToken) }\n            .map { extractCardRequest(it) }");
        return flow;
    }

    public static final MaybeSource<PaymentMethodNonce> requestClientTokenCardInfo(BraintreeCardObtainer braintreeCardObtainer, ClientToken it) {
        Intrinsics.checkNotNullParameter(braintreeCardObtainer, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The raw token string is what DropInRequest.clientToken needs. A null token fails here,
        // before Drop-in is launched.
        String clientToken = it.getClientToken();
        Intrinsics.checkNotNullExpressionValue(clientToken, "it.clientToken");
        return braintreeCardObtainer.createDropInFlow(clientToken);
    }

    public static final SavedCard extractCardRequestFromNonce(BraintreeCardObtainer braintreeCardObtainer, PaymentMethodNonce it) {
        Intrinsics.checkNotNullParameter(braintreeCardObtainer, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return braintreeCardObtainer.toCardRequest(it);
    }

    public final void clearReference() {
        WeakReference<MaybeEmitter<PaymentMethodNonce>> weakReference = this.resultEmitterReference;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.resultEmitterReference = null;
    }

    // A PayPal label goes into the payment type; any other label is the card type
    public final SavedCard toCardRequest(PaymentMethodNonce result) {
        // For a label of "PayPal" the result has payment type "PAYPAL" and no card type; for
        // "Visa" it has card type "VISA" and no payment type. Upper-casing with Locale.ROOT keeps
        // the result independent of the device language. Apart from the label, only the nonce is
        // carried over, in the card id position; the last four digits, expiry and consumer fields
        // stay null.
        SavedCard.CardProvider cardProvider = SavedCard.CardProvider.BRAINTREE;
        String paymentTypeLabel = null;
        if (StringsKt.equals(result.getTypeLabel(), "PAYPAL", true)) {
            String paypalLabel = result.getTypeLabel();
            Intrinsics.checkNotNullExpressionValue(paypalLabel, "data.typeLabel");
            paymentTypeLabel = paypalLabel.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(paymentTypeLabel, "(this as java.lang.String).toUpperCase(locale)");
        }
        String labelCardType = null;
        if (paymentTypeLabel == null) {
            String identifyingLabel = result.getTypeLabel();
            Intrinsics.checkNotNullExpressionValue(identifyingLabel, "data.typeLabel");
            String upperCase = identifyingLabel.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            labelCardType = upperCase;
        }
        return new SavedCard(null, labelCardType, null, result.getNonce(), cardProvider, paymentTypeLabel, null, null, null, null, 896, null);
    }

    public final Maybe<PaymentMethodNonce> createDropInFlow(String token) {
        // Guards against overlapping flows. A second request while one is pending fails with a
        // generic error message instead of opening another Drop-in. This check runs when the token
        // arrives, not when getCardData is called, so the token is still fetched first.
        if (this.resultEmitterReference != null) {
            Maybe<PaymentMethodNonce> error = Maybe.error(new RuntimeException(this.activity.getString(R.string.error_abstract)));
            Intrinsics.checkNotNullExpressionValue(error, "error(RuntimeException(activity.getString(R.string.error_abstract)))");
            return error;
        }
        BraintreeCardObtainer braintreeCardObtainer = this;
        // Maybe.create defers the launch until subscription, and launchDropIn runs once per
        // subscriber.
        Maybe<PaymentMethodNonce> create = Maybe.create(emitter -> launchDropIn(braintreeCardObtainer, token, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create {\n            resultEmitterReference = WeakReference(it)\n            val dropInRequest = DropInRequest()\n                .disableGooglePayment()\n                .clientToken(token)\n            if (configDataManager.isOC1) {\n                dropInRequest.disablePayPal()\n            }\n\n            activity.startActivityForResult(dropInRequest.getIntent(activity), RequestCodes.REQUEST_BRAINTREE_REGISTER_CARD)\n            it.setCancellable { clearReference() }\n        }");
        return create;
    }

    public static final void launchDropIn(BraintreeCardObtainer braintreeCardObtainer, String token, MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter(braintreeCardObtainer, "this$0");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // The emitter is stored before the activity starts so that the result event can find it.
        braintreeCardObtainer.resultEmitterReference = new WeakReference<>(emitter);
        // The Google payment option is always disabled. PayPal is disabled as well when the tenant
        // setting isOC1() is true.
        DropInRequest dropInRequest = new DropInRequest().disableGooglePayment().clientToken(token);
        if (braintreeCardObtainer.configDataManager.isOC1()) {
            dropInRequest.disablePayPal();
        }
        ComponentActivity activity = braintreeCardObtainer.activity;
        // 502 is the request code that onActivityResult checks for, so the two values must stay
        // equal.
        activity.startActivityForResult(dropInRequest.getIntent(activity), 502);
        // Disposing the subscription clears the reference and frees the busy flag for the next
        // flow. RxJava's create emitter also disposes itself after a terminal event.
        emitter.setCancellable(() -> onCancel(braintreeCardObtainer));
    }

    public static final void onCancel(BraintreeCardObtainer braintreeCardObtainer) {
        Intrinsics.checkNotNullParameter(braintreeCardObtainer, "this$0");
        braintreeCardObtainer.clearReference();
    }

    @Subscribe
    public final void onActivityResult(AppEvents.ActivityResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Exception error = null;
        WeakReference<MaybeEmitter<PaymentMethodNonce>> weakReference = this.resultEmitterReference;
        MaybeEmitter<PaymentMethodNonce> emitter = weakReference != null ? weakReference.get() : null;
        // Results that arrive when no flow is pending, or after the emitter is gone, are ignored.
        // So are events for other request codes.
        if (emitter == null) {
            return;
        }
        if (event.requestCode == 502) {
            int i = event.resultCode;
            // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. A cancel completes the Maybe
            // empty, which PaymentMethodManager turns into CanceledError. Any other code counts as
            // a failure: the Drop-in error extra is used if it is an Exception, and otherwise a
            // bare RuntimeException is raised.
            if (i != -1) {
                if (i != 0) {
                    Serializable exception = event.data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                    if (exception instanceof Exception) {
                        error = (Exception) exception;
                    }
                    emitter.onError(error == null ? new RuntimeException() : error);
                    emitter.onComplete();
                } else {
                    emitter.onComplete();
                }
            } else {
                DropInResult parcelableExtra = event.data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                // Success needs both the DropInResult extra and its nonce. If either is missing,
                // this throws instead of completing the flow.
                Intrinsics.checkNotNull(parcelableExtra);
                Intrinsics.checkNotNullExpressionValue(parcelableExtra, "event.data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT)!!");
                PaymentMethodNonce mPaymentMethodNonce = parcelableExtra.getPaymentMethodNonce();
                Intrinsics.checkNotNull(mPaymentMethodNonce);
                emitter.onSuccess(mPaymentMethodNonce);
                emitter.onComplete();
            }
        }
    }
}
