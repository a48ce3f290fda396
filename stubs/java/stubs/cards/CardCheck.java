// Part of the stand-ins for the card SDKs that no registry serves (Access Checkout, Square card
// entry, Judo): the checks that those SDKs make on a card before they hand back a token for it.
package stubs.cards;

import java.util.Calendar;

import payment2.CardBrand;
import payment2.CardTypeDetector;

/**
 * A card number's brand comes from its leading digits (the tree's brand table); a number is well
 * formed when it is all digits of a length that fits the brand, and valid when its check digit
 * holds too (Luhn); an expiry date is MM/YY and not past; the CVC has 4 digits for American Express
 * and 3 for any other brand.
 */
public final class CardCheck {
    private CardCheck() {
    }

    public static String digits(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replace(" ", "").replace("-", "");
    }

    public static CardBrand brand(String cardNumber) {
        return CardTypeDetector.detectBrand(digits(cardNumber));
    }

    public static boolean isWellFormedNumber(String cardNumber) {
        String number = digits(cardNumber);
        return number.matches("\\d+") && fitsLength(brand(number), number.length());
    }

    public static boolean isValidNumber(String cardNumber) {
        return isWellFormedNumber(cardNumber) && luhn(digits(cardNumber));
    }

    public static boolean isValidCvv(String cvv, CardBrand brand) {
        int length = brand == CardBrand.AMERICAN_EXPRESS ? 4 : 3;
        return cvv != null && cvv.length() == length && cvv.matches("\\d+");
    }

    /** MM/YY, not before the current month. */
    public static boolean isValidExpiry(String expiryDate, Calendar now) {
        if (expiryDate == null || !expiryDate.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiryDate.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiryDate.substring(3));
        int nowYear = now.get(Calendar.YEAR);
        return year > nowYear || (year == nowYear && month >= now.get(Calendar.MONTH) + 1);
    }

    private static boolean fitsLength(CardBrand brand, int length) {
        switch (brand) {
            case AMERICAN_EXPRESS: return length == 15;
            case VISA: return length == 13 || length == 16 || length == 19;
            case MASTER_CARD: return length == 16;
            default: return length >= 12 && length <= 19;
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
