// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

public final class CardDetails {
    private final String nonce;
    private final Card card;

    public CardDetails(String nonce, Card card) {
        this.nonce = nonce;
        this.card = card;
    }

    public String getNonce() { return nonce; }
    public Card getCard() { return card; }
}
