/*
 * Turns a Google Pay PaymentData into a provider-specific payment result. requestPayment parses
 * the PaymentData JSON into an immutable GooglePaymentInfo through Companion.create and hands it
 * to the subclass's handlePaymentInfo. It then maps the emitted GooglePayResultData through
 * buildResult, which pairs it with the info's id, card network and card details. Subclasses only
 * decide how the card data becomes result data, while parsing and result assembly stay here.
 */
package googlepay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import com.google.android.gms.wallet.PaymentData;

import io.reactivex.Single;

import org.json.JSONObject;

public abstract class GooglePayHandler {

    /**
     * Implementations may emit a value, emit a Single error, or throw before any Single exists,
     * and requestPayment passes on whichever happens.
     */
    public abstract Single<GooglePayManager.GooglePayResultData> handlePaymentInfo(GooglePaymentInfo paymentData);

    /**
     * Parsing runs eagerly, before any subscription, so a PaymentData whose JSON lacks one of the
     * keys read by create makes this method throw at once instead of returning an erroring Single.
     */
    public final Single<GooglePayManager.GooglePayPaymentResult> requestPayment(String id, long price, PaymentData paymentData) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        final GooglePaymentInfo paymentInfo = GooglePaymentInfo.Companion.create(id, price, paymentData);
        // map runs once per emission of the handler's Single, and a handler error skips
        // buildResult and reaches the subscriber unchanged.
        Single<GooglePayManager.GooglePayPaymentResult> result = handlePaymentInfo(paymentInfo).map(resultData -> buildResult(paymentInfo, resultData));
        Intrinsics.checkNotNullExpressionValue(result, "handlePaymentInfo(paymentInfo)\n            .map {\n                GooglePayManager.GooglePayPaymentResult(\n                    paymentInfo.id,\n                    it,\n                    paymentInfo.cardNetwork,\n                    paymentInfo.cardDetails\n                )\n            }");
        return result;
    }

    /**
     * Static form of the mapping lambda in requestPayment, which is why its null checks name the
     * captured variable and "it". Price and token stay in the info and are not copied into the
     * result.
     */
    public static final GooglePayManager.GooglePayPaymentResult buildResult(GooglePaymentInfo googlePaymentInfo, GooglePayManager.GooglePayResultData googlePayResultData) {
        Intrinsics.checkNotNullParameter(googlePaymentInfo, "$paymentInfo");
        Intrinsics.checkNotNullParameter(googlePayResultData, "it");
        return new GooglePayManager.GooglePayPaymentResult(googlePaymentInfo.getId(), googlePayResultData, googlePaymentInfo.getCardNetwork(), googlePaymentInfo.getCardDetails());
    }

    /**
     * Immutable snapshot of one payment: the caller's id and price, the three strings pulled out
     * of the PaymentData JSON, and the PaymentData they were read from.
     */
    public static final class GooglePaymentInfo {

        /**
         * The null argument selects the marker constructor, which just delegates to the
         * no-argument one.
         */
        public static final Companion Companion = new Companion(null);

        public final String id;
        public final long price;
        public final String token;

        public final String cardNetwork;

        public final String cardDetails;

        public final PaymentData originalPaymentData;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Reads paymentMethodData.tokenizationData.token and
             * paymentMethodData.info.cardNetwork and cardDetails. org.json's getJSONObject and
             * getString throw the checked JSONException when a key is absent, and the catch
             * rethrows it unchanged through sneakyThrow, so callers get it without a throws
             * clause.
             */
            public final GooglePaymentInfo create(String id, long price, PaymentData originalPaymentData) {
                try {
                    Intrinsics.checkNotNullParameter(id, "id");
                    Intrinsics.checkNotNullParameter(originalPaymentData, "originalPaymentData");
                    JSONObject paymentMethodData = new JSONObject(originalPaymentData.toJson()).getJSONObject("paymentMethodData");
                    String token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
                    JSONObject info = paymentMethodData.getJSONObject("info");
                    String cardNetwork = info.getString("cardNetwork");
                    String cardDetails = info.getString("cardDetails");
                    Intrinsics.checkNotNullExpressionValue(token, "token");
                    Intrinsics.checkNotNullExpressionValue(cardNetwork, "cardNetwork");
                    Intrinsics.checkNotNullExpressionValue(cardDetails, "cardDetails");
                    return new GooglePaymentInfo(id, price, token, cardNetwork, cardDetails, originalPaymentData);
                } catch (Throwable throwable) {
                    // The throw keyword only satisfies the compiler, because sneakyThrow never
                    // returns normally.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows the original (possibly checked) exception unchanged
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Every argument except the primitive price must be non-null, and construction fails fast
         * otherwise.
         */
        public GooglePaymentInfo(String id, long price, String token, String cardNetwork, String cardDetails, PaymentData originalPaymentData) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(cardNetwork, "cardNetwork");
            Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
            Intrinsics.checkNotNullParameter(originalPaymentData, "originalPaymentData");
            this.id = id;
            this.price = price;
            this.token = token;
            this.cardNetwork = cardNetwork;
            this.cardDetails = cardDetails;
            this.originalPaymentData = originalPaymentData;
        }

        public final String getCardDetails() {
            return this.cardDetails;
        }

        public final String getCardNetwork() {
            return this.cardNetwork;
        }

        public final String getId() {
            return this.id;
        }

        public final PaymentData getOriginalPaymentData() {
            return this.originalPaymentData;
        }

        public final long getPrice() {
            return this.price;
        }

        public final String getToken() {
            return this.token;
        }

        /**
         * Compares all six fields, price by value and the rest through Intrinsics.areEqual, so two
         * infos built from equal inputs are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GooglePaymentInfo)) {
                return false;
            }
            GooglePaymentInfo googlePaymentInfo = (GooglePaymentInfo) obj;
            if (!Intrinsics.areEqual(this.id, googlePaymentInfo.id)) {
                return false;
            }
            if (this.price != googlePaymentInfo.price) {
                return false;
            }
            if (!Intrinsics.areEqual(this.token, googlePaymentInfo.token)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cardNetwork, googlePaymentInfo.cardNetwork)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cardDetails, googlePaymentInfo.cardDetails)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.originalPaymentData, googlePaymentInfo.originalPaymentData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same six fields as equals with the usual 31 multiplier, so equal objects
            // share a hash, and overflow simply wraps.
            return (((((((((this.id.hashCode() * 31) + Long.hashCode(this.price)) * 31) + this.token.hashCode()) * 31) + this.cardNetwork.hashCode()) * 31) + this.cardDetails.hashCode()) * 31) + this.originalPaymentData.hashCode();
        }

        @Override
        public String toString() {
            String id = this.id;
            long price = this.price;
            String token = this.token;
            String cardNetwork = this.cardNetwork;
            String cardDetails = this.cardDetails;
            PaymentData originalPaymentData = this.originalPaymentData;
            // Includes every field, including the token and the whole PaymentData.
            return "GooglePaymentInfo(id=" + id + ", price=" + price + ", token=" + token + ", cardNetwork=" + cardNetwork + ", cardDetails=" + cardDetails + ", originalPaymentData=" + originalPaymentData + ")";
        }
    }
}
