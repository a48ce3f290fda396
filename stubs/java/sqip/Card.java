// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

public final class Card {
    public enum Brand {
        VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER, DISCOVER_DINERS, JCB, CHINA_UNIONPAY, SQUARE_GIFT_CARD, OTHER_BRAND
    }

    private final Brand brand;
    private final String lastFourDigits;
    private final int expirationMonth;
    private final int expirationYear;

    public Card(Brand brand, String lastFourDigits, int expirationMonth, int expirationYear) {
        this.brand = brand;
        this.lastFourDigits = lastFourDigits;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
    }

    public Brand getBrand() { return brand; }
    public String getLastFourDigits() { return lastFourDigits; }
    public int getExpirationMonth() { return expirationMonth; }
    public int getExpirationYear() { return expirationYear; }
}
