/*
 * Adds a new payment card by asking the injected card provider for card data and passing the
 * resulting card to the payment method repository, which returns the stored Card. Both
 * collaborators are held as Dagger Lazy handles, so neither is built until a method first calls
 * get(). An empty result from the provider becomes a NoSuchElementException, and this class turns
 * it into CanceledError so callers can tell a user cancel apart from a real failure.
 */
package com.elnono.tenants.tenantname.features.main.payments.payment_method_manager;

import card.SavedCard;

import com.dorvono.peppersdk.model.cards.Card;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;

import java.util.NoSuchElementException;

import torbetix.CardProvider;

import payment.PaymentMethodRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodManager {
    public final Lazy<CardProvider> obtainer;
    public final Lazy<PaymentMethodRepository> processor;

    public PaymentMethodManager(Lazy<CardProvider> obtainer, Lazy<PaymentMethodRepository> processor) {
        Intrinsics.checkNotNullParameter(obtainer, "obtainer");
        Intrinsics.checkNotNullParameter(processor, "processor");
        this.obtainer = obtainer;
        this.processor = processor;
    }

    /**
     * The pipeline runs the provider's Maybe, then flatMapSingle into the repository, then maps
     * errors. If the provider completes empty, RxJava's Maybe.flatMapSingle signals
     * NoSuchElementException, and the last step converts that into CanceledError. Any other error,
     * including one raised by the repository, passes through unchanged.
     */
    public final Single<Card> obtainCard() {
        PaymentMethodManager paymentMethodManager = this;
        Single result = obtainer.get().getCardData()
                .flatMapSingle(card -> submitCardInfo(paymentMethodManager, card))
                .onErrorResumeNext(error -> mapNoSuchElementToCanceled((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(result, "obtainer.get().obtainCardInfo()\n            .flatMapSingle { processor.get().submitNewCard(it) }\n            .onErrorResumeNext {\n                if (it is NoSuchElementException) {\n                    Single.error(CanceledError())\n                } else {\n                    Single.error(it)\n                }\n            }");
        return result;
    }

    public final Completable prepareProcessor() {
        // This only delegates to the repository. Unlike obtainCard, no error mapping is applied
        // here.
        return processor.get().removeCard();
    }

    public static final SingleSource submitCardInfo(PaymentMethodManager paymentMethodManager, SavedCard card) {
        Intrinsics.checkNotNullParameter(paymentMethodManager, "this$0");
        Intrinsics.checkNotNullParameter(card, "it");
        return paymentMethodManager.processor.get().addCardFromModel(card);
    }

    // An empty result from the obtainer means the user cancelled
    public static final SingleSource mapNoSuchElementToCanceled(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof NoSuchElementException ? Single.error(new CanceledError()) : Single.error(it);
    }

    /**
     * Signals that card entry ended without a card. It carries no message or cause.
     */
    public static final class CanceledError extends RuntimeException {}
}
