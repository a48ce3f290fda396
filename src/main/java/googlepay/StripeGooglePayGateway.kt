/*
 * Turns Google Pay payment data into a Stripe PaymentMethod and emits its id through an RxJava
 * Single. The raw Google Pay JSON is parsed again into Stripe create params. The suspending create
 * call then runs in a coroutine scope that belongs to this subscription alone. Results are
 * forwarded only while the subscriber is still attached, and disposal cancels the scope.
 */
package googlepay

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager
import com.stripe.android.Stripe
import com.stripe.android.createPaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.payment.PaymentProcessor

class StripeGooglePayGateway(paymentSDKHelper: PaymentProcessor) :
    GooglePayHandler() {

    /**
     * Taken at construction, so a processor without a Stripe instance makes the constructor throw.
     */
    private val stripe: Stripe = paymentSDKHelper.stripe!!

    override fun handlePaymentInfo(paymentData: GooglePayHandler.GooglePaymentInfo): Single<GooglePayManager.GooglePayResultData> {
        val params = PaymentMethodCreateParams
            .createFromGooglePay(JSONObject(paymentData.originalPaymentData.toJson()))
        return Single.create<GooglePayManager.GooglePayResultData> { emitter ->
            val scope = CoroutineScope(Job() + Dispatchers.IO)
            scope.launch {
                // runCatching catches every Throwable from the call, cancellation included, and
                // sends it to onFailure.
                stripe.runCatching {
                    createPaymentMethod(params)
                }.onSuccess {
                    // Emitting to a disposed emitter would send the value or error to
                    // RxJavaPlugins as undeliverable, so both branches check first.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(GooglePayManager.GooglePayResultData(it.id!!, null))
                    }
                }.onFailure {
                    if (!emitter.isDisposed) {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        emitter.onError(it)
                    }
                }
                // Cancels this launched coroutine's scope
                cancel()
            }
            emitter.setCancellable {
                scope.cancel()
            }
        }
    }
}
