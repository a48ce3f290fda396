// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.card;

public final class CardDetails {
    private final String cardNumber;
    private final String expiryDate;
    private final String cvv;

    private CardDetails(String cardNumber, String expiryDate, String cvv) {
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
    }

    public String getCardNumber() { return cardNumber; }
    public String getExpiryDate() { return expiryDate; }
    public String getCvv() { return cvv; }

    public static final class Builder {
        private String cardNumber;
        private String expiryDate;
        private String cvv;

        public Builder cardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder expiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        public Builder cvv(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CardDetails build() {
            return new CardDetails(cardNumber, expiryDate, cvv);
        }
    }
}
