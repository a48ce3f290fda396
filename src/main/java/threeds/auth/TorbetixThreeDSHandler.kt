/*
 * Adapts a Cardinal-based authentication manager and a repository to the ThreeDSAuthProvider
 * contract for 3-D Secure. For device data, the repository supplies collection info whose jwt
 * starts device data collection, and the resulting string is paired with the info's transaction
 * reference and wrapped with the WebView's default user agent and fixed header values. For client
 * auth, a nested challenge map is handed to the manager, and its payment result becomes a
 * ThreeDSClientAuth. The class keeps no mutable state between calls.
 */
package threeds.auth

import android.content.Context
import android.webkit.WebSettings
import app.activity.feed.PepperRepository
import app.payment.CardinalAuthManager
import app.util.Optional
import com.cardinalcommerce.cardinalmobilesdk.models.Payment
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData
import com.dorvono.peppersdk.model.order.TorbetixDeviceDataCollectionInfo
import io.reactivex.Single

class TorbetixThreeDSHandler(
    private val sdkHelper: PepperRepository,
    private val cardinalManager: CardinalAuthManager,
    private val context: Context
) : ThreeDSAuthProvider {

    companion object {

        /**
         * An absent payment stays absent; a present one yields auth with a null first field and
         * its processorTransactionId, which may itself be null.
         */
        private fun toClientAuth(it: Optional<Payment>): Optional<ThreeDSClientAuth> =
            if (it.isPresent()) Optional.of(ThreeDSClientAuth(null, it.get()?.processorTransactionId)) else Optional.empty()

        private fun obtainDeviceData(handler: TorbetixThreeDSHandler, dataCollectionRequestInfo: TorbetixDeviceDataCollectionInfo): Single<Pair<String, String>> =
            handler.cardinalManager.initDeviceData(dataCollectionRequestInfo.jwt)
                .map { toDeviceDataPair(dataCollectionRequestInfo, it) }

        /**
         * The collected device data string goes first and the reference second, the order
         * toDeviceDataResult reads them in.
         */
        private fun toDeviceDataPair(dataCollectionRequestInfo: TorbetixDeviceDataCollectionInfo, it: String): Pair<String, String> =
            it to dataCollectionRequestInfo.transactionReference

        private fun toDeviceDataResult(handler: TorbetixThreeDSHandler, pair: Pair<String, String>): Optional<ThreeDSDeviceData> =
            Optional.of(
                ThreeDSDeviceData(
                    pair.first,
                    WebSettings.getDefaultUserAgent(handler.context),
                    "text/html",
                    "https://merchant.example",
                    pair.second
                )
            )
    }

    override fun fetchClientAuth(data: Map<String, Any>): Single<Optional<ThreeDSClientAuth>> =
        if (data.containsKey("torbetix")) {
            val torbetixData = data.get("torbetix") as Map<String, Any>
            val challengeData = torbetixData.get("challenge") as Map<String, String>
            // Both keys must be present once "torbetix" exists; a missing "reference" or "payload"
            // throws here before any Single is built, rather than emitting an error.
            val transactionId = challengeData["reference"]!!
            val payload = challengeData["payload"]!!

            cardinalManager.createThreeDSResult(transactionId, payload)
                .map { toClientAuth(it) }
        } else {
            // Without a "torbetix" entry there is nothing to complete, so it emits absent at once.
            Single.just(Optional.empty())
        }

    /**
     * Errors from the repository or from initDeviceData reach the caller as the Single's error,
     * with no empty fallback.
     */
    override fun fetchDeviceData(): Single<Optional<ThreeDSDeviceData>> =
        sdkHelper
            .fetchDeviceData(null)
            .flatMap { info -> obtainDeviceData(this, info) }
            .map { toDeviceDataResult(this, it) }
}
