// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

public final class GooglePayNonce {
    private final String nonce;

    public GooglePayNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() { return nonce; }
}
