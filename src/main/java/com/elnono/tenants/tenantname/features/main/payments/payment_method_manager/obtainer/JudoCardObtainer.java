/*
 * Collects a card through the JudoKit activity and converts the returned JudoResult into a
 * SavedCard. getCardData launches JudoActivity with the Judo options taken from the payment
 * processor. The outcome comes back as an ActivityResultEvent on the EventBus, which
 * onActivityResult matches by request code and hands to the pending MaybeEmitter kept in
 * resultEmitterReference. A non-null reference marks a flow in progress and makes new requests
 * fail at once. The reference is cleared on dispose, on each matching result, and when the host
 * activity is destroyed.
 */
package com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import card.SavedCard;

import com.talrono.judokit.android.Judo;
import com.talrono.judokit.android.JudoActivity;
import com.talrono.judokit.android.api.model.response.CardToken;
import com.talrono.judokit.android.api.model.response.Consumer;
import com.talrono.judokit.android.model.CardNetwork;
import com.talrono.judokit.android.model.JudoResult;
import com.elnono.tenants.blueowlcoffee.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import app.payment.PaymentProcessor;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.lang.ref.WeakReference;

import torbetix.CardProvider;

import app.injection3.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JudoCardObtainer implements CardProvider {
    public final BaseActivity<?, ?, ?> activity;
    public final Judo judo;
    public final EventBus bus;
    public WeakReference<MaybeEmitter<JudoResult>> resultEmitterReference;

    public JudoCardObtainer(PaymentProcessor paymentSDKHelper, BaseActivity<?, ?, ?> activity, EventBus bus) {
        Intrinsics.checkNotNullParameter(paymentSDKHelper, "paymentSDKHelper");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bus, "bus");
        this.activity = activity;
        this.bus = bus;
        Judo judo = paymentSDKHelper.getJudo();
        // The processor must already hold a Judo configuration; otherwise construction throws.
        Intrinsics.checkNotNull(judo);
        this.judo = judo;
        // Registers with the bus on ON_CREATE. On ON_DESTROY it unregisters, removes this observer
        // and drops the pending emitter, so late results are ignored.
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void subscribe() {
                JudoCardObtainer.this.bus.register(JudoCardObtainer.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void unsubscribe() {
                JudoCardObtainer.this.bus.unregister(JudoCardObtainer.this);
                JudoCardObtainer.this.activity.getLifecycle().removeObserver(this);
                JudoCardObtainer.this.clearReference();
            }
        });
    }

    @Override // obtain.CardObtainer
    public Maybe<SavedCard> getCardData() {
        JudoCardObtainer judoCardObtainer = this;
        // This is checked when getCardData is called rather than on subscribe. While a flow is
        // pending, the returned Maybe fails with a generic error message.
        if (this.resultEmitterReference != null) {
            Maybe<SavedCard> error = Maybe.error(new RuntimeException(this.activity.getString(R.string.error_abstract)));
            Intrinsics.checkNotNullExpressionValue(error, "error(RuntimeException(activity.getString(R.string.error_abstract)))");
            return error;
        }
        Maybe<SavedCard> k = Maybe.<JudoResult>create(emitter -> launchJudoActivity(judoCardObtainer, emitter))
                .map(result -> extractCardRequestFromResult(judoCardObtainer, result));
        Intrinsics.checkNotNullExpressionValue(k, "create<JudoResult> {\n            resultEmitterReference = WeakReference(it)\n            val intent = Intent(activity, JudoActivity::class.java)\n            intent.putExtra(JUDO_OPTIONS, judo)\n            activity.startActivityForResult(intent, RequestCodes.REQUEST_JUDO_REGISTER_CARD)\n            it.setCancellable { clearReference() }\n        }.map { extractCardRequest(it) }");
        return k;
    }

    public static final void launchJudoActivity(JudoCardObtainer judoCardObtainer, MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter(judoCardObtainer, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // The emitter is stored before launch so the result event can find it. The cancellable set
        // below clears it once the subscription is disposed.
        judoCardObtainer.resultEmitterReference = new WeakReference<>(emitter);
        Intent intent = new Intent(judoCardObtainer.activity, JudoActivity.class);
        intent.putExtra("com.talrono.judokit.android.options", judoCardObtainer.judo);
        // 501 must match the request code checked in onActivityResult.
        judoCardObtainer.activity.startActivityForResult(intent, 501);
        emitter.setCancellable(() -> onCancel(judoCardObtainer));
    }

    public static final void onCancel(JudoCardObtainer judoCardObtainer) {
        Intrinsics.checkNotNullParameter(judoCardObtainer, "this$0");
        judoCardObtainer.clearReference();
    }

    public static final SavedCard extractCardRequestFromResult(JudoCardObtainer judoCardObtainer, JudoResult it) {
        Intrinsics.checkNotNullParameter(judoCardObtainer, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return judoCardObtainer.toCardRequest(it);
    }

    public final void clearReference() {
        WeakReference<MaybeEmitter<JudoResult>> weakReference = this.resultEmitterReference;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.resultEmitterReference = null;
    }

    public final SavedCard toCardRequest(JudoResult result) {
        String cardType;
        CardToken cardToken = result.getCardDetails();
        Intrinsics.checkNotNull(cardToken);
        // The network is looked up from the token's type, and the switch turns it into the label
        // stored on the card. For example, CHINA_UNION_PAY becomes "UNION PAY", and any network
        // not listed becomes an empty string.
        CardNetwork cardNetwork = CardNetwork.Companion.withIdentifier(cardToken.getType());
        switch (cardNetwork) {
            case VISA:
                cardType = "VISA";
                break;
            case AMEX:
                cardType = "AMEX";
                break;
            case CHINA_UNION_PAY:
                cardType = "UNION PAY";
                break;
            case JCB:
                cardType = "JCB";
                break;
            case MASTERCARD:
                cardType = "MASTERCARD";
                break;
            case MAESTRO:
                cardType = "MAESTRO";
                break;
            default:
                cardType = "";
                break;
        }
        String lastFour = cardToken.getLastFour();
        // The last four digits, expiry and card token are all required. A result missing any of
        // them throws here.
        Intrinsics.checkNotNull(lastFour);
        String expiryDate = cardToken.getEndDate();
        Intrinsics.checkNotNull(expiryDate);
        String cardId = cardToken.getToken();
        Intrinsics.checkNotNull(cardId);
        SavedCard.CardProvider cardProvider = SavedCard.CardProvider.JUDO;
        Consumer consumer = result.getConsumer();
        String consumerTokenValue = null;
        if (consumer != null) {
            consumerTokenValue = consumer.getConsumerToken();
        }
        // Without a consumer, the consumer token falls back to an empty string, while the consumer
        // reference passed below stays null.
        String consumerToken = consumerTokenValue == null ? "" : consumerTokenValue;
        Consumer consumer2 = result.getConsumer();
        return new SavedCard(lastFour, cardType, expiryDate, cardId, cardProvider, null, consumerToken, consumer2 != null ? consumer2.getYourConsumerReference() : null, null, null, 768, null);
    }

    @Subscribe
    public final void onActivityResult(AppEvents.ActivityResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        WeakReference<MaybeEmitter<JudoResult>> weakReference = this.resultEmitterReference;
        MaybeEmitter<JudoResult> emitter = weakReference != null ? weakReference.get() : null;
        // Events that arrive with no pending flow, or after the emitter is gone, are dropped.
        if (emitter == null) {
            return;
        }
        if (event.requestCode == 501) {
            // 2 delivers a result, 3 ends without one, 4 reports an error
            switch (event.resultCode) {
                case 2:
                    JudoResult judoResult = event.data.getParcelableExtra("com.talrono.judokit.android.result");
                    Intrinsics.checkNotNull(judoResult);
                    emitter.onSuccess(judoResult);
                    emitter.onComplete();
                    break;
                case 3:
                    emitter.onComplete();
                    break;
                case 4:
                    Intent intent = event.data;
                    String dataString = null;
                    if (intent != null) {
                        dataString = intent.getDataString();
                    }
                    // The error message is the result intent's data string, or null when no intent
                    // came back.
                    emitter.onError(new RuntimeException(dataString));
                    emitter.onComplete();
                    break;
            }
            // This runs after every result carrying this request code, which frees the busy flag
            // so the next getCardData can start.
            clearReference();
        }
    }
}
