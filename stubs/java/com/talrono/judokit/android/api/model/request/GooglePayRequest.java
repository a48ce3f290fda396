// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.api.model.request;

/** A pre-authorisation of an amount with a Google Pay token. */
public final class GooglePayRequest {
    public final String judoId;
    public final String amount;
    public final String currency;
    public final String yourConsumerReference;
    public final String yourPaymentReference;
    public final String cardNetwork;
    public final String cardDetails;
    public final String token;

    public GooglePayRequest(String judoId, String amount, String currency, String yourConsumerReference,
                            String yourPaymentReference, String cardNetwork, String cardDetails, String token) {
        this.judoId = judoId;
        this.amount = amount;
        this.currency = currency;
        this.yourConsumerReference = yourConsumerReference;
        this.yourPaymentReference = yourPaymentReference;
        this.cardNetwork = cardNetwork;
        this.cardDetails = cardDetails;
        this.token = token;
    }
}
