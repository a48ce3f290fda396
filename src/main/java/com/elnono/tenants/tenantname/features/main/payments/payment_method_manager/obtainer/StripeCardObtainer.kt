/*
 * Registers a new card as a Stripe setup intent and delivers it as a SavedCard through a Maybe.
 * getCardData first fetches a card setup response from sdkHelper, then shows a
 * RegisterPaymentFragment to collect card parameters, then confirms the setup intent with the
 * response's client secret. Stripe's outcome comes back as an AppEvents.ActivityResultEvent on the
 * EventBus. There, onActivityResult resolves it in a coroutine and signals the weakly held
 * emitter. Bus registration follows the activity lifecycle, and a held emitter reference blocks a
 * second confirmation.
 */
package com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.activity.feed.PepperRepository
import app.payment.PaymentProcessor
import app.payment.ProgressDialogHelper
import app.theme.UiDecorator
import app.util2.NetworkErrorHandler
import card.SavedCard
import torbetix.CardProvider as CardObtainer
import com.elnono.tenants.blueowlcoffee.R
import com.dorvono.peppersdk.model.cards.CardSetupResponse
import com.dorvono.peppersdk.model.error.PepperError
import com.stripe.android.getSetupIntentResult
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import app.payment2.RegisterPaymentFragment
import events.AppEvents
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class StripeCardObtainer(paymentSDKHelper: PaymentProcessor,
                         private val loadingManager: ProgressDialogHelper,
                         private val activity: AppCompatActivity,
                         private val sdkHelper: PepperRepository,
                         private val bus: EventBus,
                         private val uiDecorator: UiDecorator
) : CardObtainer {
    /**
     * Set when confirmCardSetup's Maybe is subscribed, and cleared by its cancellable or on
     * activity destruction.
     */
    private var resultEmitterReference: WeakReference<MaybeEmitter<SetupIntent>>? = null
    /**
     * Throws at construction when the processor has no Stripe client.
     */
    private val stripe = paymentSDKHelper.stripe!!

    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun subscribe() {
                bus.register(this@StripeCardObtainer)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unsubscribe() {
                bus.unregister(this@StripeCardObtainer)
                activity.lifecycle.removeObserver(this)

                clearReference()
            }
        })
    }

        @SuppressLint("CheckResult")
    override fun getCardData(): Maybe<SavedCard> {
            // Each Triple carries the card and create params forward while its third slot changes
            // from the setup response to the confirmed SetupIntent; a null stripe field in the
            // response throws and ends the Maybe with that error.
            return sdkHelper.fetchCardSetup(loadingManager.createLoader(R.string.progress_abstract))
                    .flatMapMaybe { stripeResponse -> obtainDataForCardTokenization().map { cardParams -> Triple(cardParams.first, cardParams.second, stripeResponse.stripe!!) } }
                    .flatMap { savingParams -> confirmCardSetup(savingParams.first, savingParams.second, savingParams.third).map { Triple(savingParams.first, savingParams.second, it) } }
                    .map(this::extractCardRequest)
        }

    private fun clearReference() {
        if (resultEmitterReference != null) {
            resultEmitterReference!!.clear()
            resultEmitterReference = null
        }
    }

    private fun confirmCardSetup(tokenPaymentParams: CardParams,
                                 cardCreateParam: PaymentMethodCreateParams,
                                 stripeResponse: CardSetupResponse.StripeCardSetupResponse): Maybe<SetupIntent> {
        // Evaluated when the form's result arrives and this is called; an error here ends the
        // whole getCardData chain.
        return if (resultEmitterReference != null)
            Maybe.error(RuntimeException(activity.getString(R.string.error_abstract)))
        else Maybe.create<SetupIntent> { emitter ->
            resultEmitterReference = WeakReference(emitter)
            // confirmSetupIntent starts the confirmation flow on the activity; its outcome arrives
            // later through onActivityResult, not through this call.
            stripe.confirmSetupIntent(activity, ConfirmSetupIntentParams.create(cardCreateParam, stripeResponse.setupIntentClientSecret))
            // The create emitter disposes itself after a terminal signal, which runs this and
            // frees the reference for the next setup.
            emitter.setCancellable { clearReference() }
        }
                .compose<SetupIntent>(NetworkErrorHandler.Companion.dialogMaybe(loadingManager.createLoader(R.string.progress_add_payment_method)))
    }

    /**
     * Builds the SavedCard from the card params (last four digits, brand display name) and from
     * the SetupIntent (customer id, payment method id), with an empty expiry string; a null last4,
     * customer id or payment method id throws inside map and ends the Maybe with that error.
     */
    private fun extractCardRequest(cardDetails: Triple<CardParams, PaymentMethodCreateParams, SetupIntent>): SavedCard {
        val (first, _, third) = cardDetails
        return first.let {
            it.let { it1 ->
                SavedCard(
                    it.last4!!,
                    it1.brand.displayName,
                    "",
                    third.paymentMethod?.customerId!!,
                    SavedCard.CardProvider.STRIPE,
                    null,
                    null,
                    null, third.paymentMethodId!!, null
                )
            }
        }
    }

    private fun obtainDataForCardTokenization(): Maybe<Pair<CardParams, PaymentMethodCreateParams>> {
        // Shown as soon as the setup fetch succeeds; the fragment's resultSubject supplies the
        // params.
        return RegisterPaymentFragment.Companion.create(uiDecorator).apply {
            show(this@StripeCardObtainer.activity.supportFragmentManager, "GetStripeCardFragment")
        }.resultSubject
    }

    @Subscribe
    fun onActivityResult(event: AppEvents.ActivityResultEvent) {
        // Nothing happens without a live emitter, or when the event is not a setup result.
        resultEmitterReference?.get()?.let { emitter ->
            if (stripe.isSetupResult(event.requestCode, event.data)) {

                // getSetupIntentResult suspends, so it runs in lifecycleScope, which is cancelled
                // when the activity is destroyed.
                activity.lifecycleScope.launch {
                    runCatching {
                        stripe.getSetupIntentResult(event.requestCode, event.data)
                            .intent
                    }.let {
                        it.exceptionOrNull()?.let { throwable ->
                            emitter.onError(throwable)
                            emitter.onComplete()
                        } ?: run {

                            val intent = it.getOrThrow()
                            // Succeeded emits the intent, Canceled completes empty, and any other
                            // status errors with the setup error message or a fallback text.
                            when (intent.status) {
                                StripeIntent.Status.Succeeded -> {
                                    emitter.onSuccess(intent)
                                    emitter.onComplete()
                                }
                                StripeIntent.Status.Canceled -> {
                                    emitter.onComplete()
                                }
                                else -> {
                                    emitter.onError(
                                        PepperError(
                                            intent.lastSetupError?.message ?: "Some Error Happened"
                                        )
                                    )
                                    emitter.onComplete()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
