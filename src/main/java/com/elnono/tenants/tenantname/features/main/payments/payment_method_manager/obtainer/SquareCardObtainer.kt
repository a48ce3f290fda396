/*
 * Collects one card through the sqip card entry screen and delivers it as a SavedCard through a
 * Maybe. getCardData weakly stores the Maybe's emitter and starts the entry activity. The result
 * comes back as an AppEvents.ActivityResultEvent on the EventBus, and onActivityResult passes it
 * to CardEntry with a ResultCallback that signals the emitter and clears the reference. While a
 * reference is held, a new request fails at once.
 */
package com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import card.SavedCard
import torbetix.CardProvider as CardObtainer
import com.elnono.tenants.blueowlcoffee.R
import events.AppEvents
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import app.payment.PaymentProcessor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sqip.CardDetails
import sqip.CardEntry
import java.lang.ref.WeakReference

class SquareCardObtainer(private val activity: AppCompatActivity,
                         paymentSDKHelper: PaymentProcessor,
                         private val bus: EventBus) : CardObtainer {

    /**
     * Non-null while an entry is pending; get() returns null once the emitter has been collected.
     */
    private var resultEmitterReference: WeakReference<MaybeEmitter<CardDetails>>? = null

    init {
        // Adding the observer replays ON_CREATE if the activity is already created, so the bus
        // registration still happens.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun subscribe() {
                bus.register(this@SquareCardObtainer)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unsubscribe() {
                bus.unregister(this@SquareCardObtainer)
                activity.lifecycle.removeObserver(this)

                clearReference()
            }
        })
    }

        @SuppressLint("CheckResult")
    override fun getCardData(): Maybe<SavedCard> {
            // Checked when getCardData is called, while the emitter is stored only once the
            // returned Maybe is subscribed.
            return if (resultEmitterReference != null)
                Maybe.error(RuntimeException(activity.getString(R.string.error_abstract)))
            else Maybe
                    .create<CardDetails> { emitter ->
                        resultEmitterReference = WeakReference(emitter)
                        CardEntry.startCardEntryActivity(activity, true, REQUEST_CODE)
                        // The create emitter disposes itself after a terminal signal, which also
                        // runs this cancellable.
                        emitter.setCancellable { clearReference() }
                    }
                    .map(this::extractCardRequest)
        }

    internal fun clearReference() {
        resultEmitterReference?.let {
            it.clear()
            resultEmitterReference = null
        }
    }

    private fun extractCardRequest(cardDetails: CardDetails): SavedCard {
        return cardDetails.run {
            card.run {
                nonce.let {
                    // Expiry example: month 7 and year 2027 give 2027 % 100 = 27 and "0727"; a
                    // year already given as 27 yields the same string.
                    SavedCard(lastFourDigits,
                            brand.name,
                            // Expiry as MMYY
                            String.format("%02d%02d",
                                    expirationMonth,
                                    (if (expirationYear > 100) expirationYear % 100 else expirationYear)),
                            it,
                            SavedCard.CardProvider.SQUARE,
                            null,
                            null, null, null, null)
                }
            }
        }
    }

    @Subscribe
    fun onActivityResult(event: AppEvents.ActivityResultEvent) {
        // Events with another request code, or arriving with no live emitter, are ignored.
        resultEmitterReference?.get()?.takeIf { event.requestCode == REQUEST_CODE }?.let {
            CardEntry.handleActivityResult(
                event.data,
                ResultCallback(
                    it,
                    this
                )
            )
        }
    }

    companion object {

        private val REQUEST_CODE = 503
    }
}
