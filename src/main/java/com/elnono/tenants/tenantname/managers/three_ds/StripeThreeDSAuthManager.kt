/*
 * Runs the Stripe 3DS challenge for a payment and turns its outcome into an RxJava Single of
 * client-auth data. fetchClientAuth starts Stripe's next action on the activity and keeps a weak
 * reference to the pending emitter. The result comes back as an ActivityResultEvent on the
 * EventBus, where onActivityResult reads the payment intent in a coroutine and completes or fails
 * that emitter. Bus registration and emitter cleanup follow the activity's lifecycle, so results
 * are only received while the activity exists.
 */
package com.elnono.tenants.tenantname.managers.three_ds

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.elnono.tenants.blueowlcoffee.R
import com.dorvono.peppersdk.model.error.PepperError
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData
import com.stripe.android.getPaymentIntentResult
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import app.util.Optional
import app.util.toOptional
import androidx.appcompat.app.AppCompatActivity
import events.AppEvents
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.payment.PaymentProcessor as PaymentSDKHelper
import app.payment.LocalizedResources as ResourceManager
import threeds.auth.ThreeDSAuthProvider

class StripeThreeDSAuthManager(paymentSDKHelper: PaymentSDKHelper,
                               private val activity: AppCompatActivity,
                               private val eventBus: EventBus,
                               private val resourceManager: ResourceManager): ThreeDSAuthProvider {

    /**
     * Only one pending request is tracked: a second subscription overwrites the previous emitter,
     * and onActivityResult does nothing once this is null or cleared.
     */
    private var emitterReference: WeakReference<SingleEmitter<PaymentIntent>>? = null
    /**
     * Construction throws if the helper has no Stripe instance.
     */
    private val stripe = paymentSDKHelper.stripe!!

    init {
        // The observer registers on ON_CREATE and unregisters on ON_DESTROY, then removes itself
        // and drops any pending emitter.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun subscribe() {
                eventBus.register(this@StripeThreeDSAuthManager)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unsubscribe() {
                eventBus.unregister(this@StripeThreeDSAuthManager)
                activity.lifecycle.removeObserver(this)
                clearEmitterReference()
            }
        })
    }

    override fun fetchClientAuth(data: Map<String, Any>): Single<Optional<ThreeDSClientAuth>> {
        // Data without a "stripe" entry means no client-side challenge, so an empty Optional is
        // emitted at once.
        return if (data.containsKey("stripe")) {
            val stripeData = data["stripe"] as Map<String, String>
            // A missing secret throws here, before any Single is built, so the caller gets the
            // exception directly rather than through onError.
            val paymentIntentClientSecret = stripeData["paymentIntentClientSecret"]!!
            return Single
                .create { emitter: SingleEmitter<PaymentIntent> ->
                    emitterReference = WeakReference(emitter)
                    // Stripe opens the challenge from the activity; its outcome does not return
                    // through this call but later as an ActivityResultEvent.
                    stripe.handleNextActionForPayment(
                        activity,
                        paymentIntentClientSecret
                    )
                    // RxJava runs this when the subscriber disposes or the Single terminates, so a
                    // finished or abandoned emitter is not kept.
                    emitter.setCancellable {
                        clearEmitterReference()
                    }
                }.map {
                    // Only the payment intent id is passed on; the second field is always null
                    // here.
                    ThreeDSClientAuth(it.id, null).toOptional()
                }
        } else {
            Single.just(Optional.empty())
        }
    }

    /**
     * This provider never supplies device data.
     */
    override fun fetchDeviceData(): Single<Optional<ThreeDSDeviceData>> {
        return Single.just(Optional.empty())
    }

    private fun clearEmitterReference() {
        emitterReference?.clear()
        emitterReference = null
    }

    @Subscribe
    fun onActivityResult(event: AppEvents.ActivityResultEvent) {
        val emitter = emitterReference?.get() ?: return
        // Activity results for other request codes are ignored and leave the emitter pending.
        if (stripe.isPaymentResult(event.requestCode, event.data)) {
            // getPaymentIntentResult is a suspend function, so it runs in a coroutine bound to the
            // activity's lifecycle; runCatching routes any thrown error to onError.
            activity.lifecycleScope.launch {
                val result = runCatching {
                    stripe.getPaymentIntentResult(event.requestCode, event.data)
                }

                result.exceptionOrNull()?.let { throwable ->
                    emitter.onError(throwable)
                    return@launch
                }

                val stripeResult = result.getOrThrow()
                // These statuses mean the 3DS challenge was completed
                when (stripeResult.intent.status) {
                    StripeIntent.Status.Succeeded,
                    StripeIntent.Status.RequiresConfirmation,
                    StripeIntent.Status.RequiresCapture -> {
                        emitter.onSuccess(stripeResult.intent)
                    }
                    else -> {
                        // Any other status, such as a failed or cancelled challenge, becomes an
                        // error with Stripe's message or a generic localized one.
                        emitter.onError(PepperError(stripeResult.failureMessage ?: resourceManager.getString(R.string.error_abstract)))
                    }
                }
            }
        }
    }
}
