// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

public final class CardEntryActivityResult {
    private final CardDetails successValue;

    CardEntryActivityResult(CardDetails successValue) {
        this.successValue = successValue;
    }

    public boolean isSuccess() { return successValue != null; }
    public boolean isCanceled() { return successValue == null; }
    public CardDetails getSuccessValue() { return successValue; }
}
