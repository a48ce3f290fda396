/*
 * Sends a Google Pay payment to Judo as a pre-authorisation and returns the result as an RxJava
 * Single that carries the receipt id. The request copies the configured judo setup, keeping its
 * currency and consumer reference, and sets this payment's price and id. The network call runs in
 * a coroutine started inside Single.create, and its outcome is passed to the emitter. Disposing
 * the Single cancels that coroutine. Declines, errors and transport failures are recorded in
 * Crashlytics before being emitted as errors, and subscribers get results on the main thread.
 */
package googlepay

import android.content.Context
import app.util.AppExtensionsKt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrono.judokit.android.api.factory.JudoApiServiceFactory
import com.talrono.judokit.android.api.model.response.JudoApiCallResult
import com.talrono.judokit.android.api.model.response.Receipt
import com.talrono.judokit.android.model.Amount
import com.talrono.judokit.android.model.Reference
import com.talrono.judokit.android.JudoExtensionsKt
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import app.payment.PaymentProcessor
import retrofit2.await

class GooglePayJudoGateway(paymentSDKHelper: PaymentProcessor, private val context: Context) : GooglePayHandler() {

    /**
     * Read once at construction, so building this gateway throws NullPointerException when the
     * processor has no judo configured; every request later reuses its currency and consumer
     * reference.
     */
    private val judo = paymentSDKHelper.judo!!

    override fun handlePaymentInfo(paymentData: GooglePayHandler.GooglePaymentInfo): Single<GooglePayManager.GooglePayResultData> {
        // The amount and payment reference are replaced for each payment, and the card network,
        // card details and token from Google Pay go along with the built request.
        val paymentRequest = JudoExtensionsKt.toGooglePayRequest(AppExtensionsKt.copyBuilder(judo)
            .setAmount(
                Amount.Builder()
                    .setAmount(AppExtensionsKt.formatCents(paymentData.price))
                    .setCurrency(judo.amount.currency)
                    .build()
            ).setReference(
                Reference.Builder()
                    .setConsumerReference(judo.reference.consumerReference)
                    .setPaymentReference(paymentData.id)
                    .build()
            )
            .build(),
                paymentData.cardNetwork,
                paymentData.cardDetails,
                paymentData.token
            )
        val client = JudoApiServiceFactory.createApiService(context, judo)
        // Bridges the suspending Retrofit call into Rx: the coroutine calls onSuccess or onError
        // on this emitter exactly once for each handled outcome.
        val googlePaymentObservable = Single.create<Receipt> { emitter ->
            val job = GlobalScope.launch {
                when (val result = client.preAuthGooglePayPayment(paymentRequest).await()) {
                    is JudoApiCallResult.Success<Receipt> -> {
                        // A successful HTTP call can still carry a declined or failed payment, so
                        // the receipt's result string decides between success and error.
                        when (result.data!!.result) {
                            "Success" -> emitter.onSuccess(result.data!!)
                            "Declined" -> {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(RuntimeException("Google Pay Judo Payment Declined\n${result.data?.message}"))
                                // The subscriber only sees a generic message, while the gateway's
                                // detailed message goes to Crashlytics.
                                emitter.onError(RuntimeException("Error: Payment Declined"))
                            }
                            "Error" -> {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(RuntimeException("Google Pay Judo Error\n${result.data?.message}"))
                                emitter.onError(RuntimeException("Unknown Error"))
                            }
                        }
                    }
                    is JudoApiCallResult.Failure<Receipt> -> {
                        // A failure may carry no throwable; in that case an exception is built
                        // from the status code and error so both the log and the subscriber get
                        // something.
                        val error =
                            result.throwable ?: RuntimeException("JudoError(code=${result.statusCode};  error=${result.error}")
                        FirebaseCrashlytics.getInstance().recordException(error)
                        emitter.onError(error)
                    }
                }
            }
            // Disposing the subscription cancels the launched job, so the pending await stops.
            emitter.setCancellable { job.cancel(CancellationException()) }
        }.map {
            // The receipt id must be non-null; otherwise map throws and the Single fails with that
            // NullPointerException.
            GooglePayManager.GooglePayResultData(it.receiptId!!, null)
        }
        // subscribeOn moves the create block, including the coroutine launch, onto the io
        // scheduler; observeOn delivers the id or error on the Android main thread.
        return googlePaymentObservable.doOnError { e -> e.printStackTrace() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
