/*
 * Checks CardTypeDetector.detectBrand against whole card numbers of each brand, against both edges
 * of the 2-series Mastercard range, and against inputs that are too short, empty, null or in no
 * range, which all give UNKNOWN instead of throwing.
 */
package payment2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The card brand comes from the leading digits of the number, and a prefix too short to decide is
 * UNKNOWN rather than an error.
 */
public class CardTypeDetectorTest {

    @Test
    public void detectsTheBrandOfTheTestCardsOfEachNetwork() {
        assertEquals(CardBrand.VISA, CardTypeDetector.detectBrand("4111111111111111"));
        assertEquals(CardBrand.MASTER_CARD, CardTypeDetector.detectBrand("5555555555554444"));
        // A number starting 2221 is also Mastercard, so the first digit alone does not decide the
        // brand.
        assertEquals(CardBrand.MASTER_CARD, CardTypeDetector.detectBrand("2221000000000009"));
        assertEquals(CardBrand.AMERICAN_EXPRESS, CardTypeDetector.detectBrand("378282246310005"));
        assertEquals(CardBrand.DISCOVER, CardTypeDetector.detectBrand("6011111111111117"));
        assertEquals(CardBrand.DISCOVER_DINERS, CardTypeDetector.detectBrand("36227206271667"));
        assertEquals(CardBrand.JCB, CardTypeDetector.detectBrand("3530111333300000"));
    }

    @Test
    public void theTwoSeriesMastercardRangeEndsAt2221And2720() {
        // Each edge is checked from both sides with four-digit prefixes: 2220 and 2721 sit one
        // step outside the range, and 2221 and 2720 sit on its ends.
        assertEquals(CardBrand.UNKNOWN, CardTypeDetector.detectBrand("2220"));
        assertEquals(CardBrand.MASTER_CARD, CardTypeDetector.detectBrand("2221"));
        assertEquals(CardBrand.MASTER_CARD, CardTypeDetector.detectBrand("2720"));
        assertEquals(CardBrand.UNKNOWN, CardTypeDetector.detectBrand("2721"));
    }

    @Test
    public void anUndecidedOrMissingNumberIsUnknown() {
        assertEquals(CardBrand.UNKNOWN, CardTypeDetector.detectBrand("2"));
        assertEquals(CardBrand.UNKNOWN, CardTypeDetector.detectBrand(""));
        // Null is passed on purpose; the expected UNKNOWN means detectBrand handles it without an
        // exception.
        assertEquals(CardBrand.UNKNOWN, CardTypeDetector.detectBrand(null));
        assertEquals(CardBrand.UNKNOWN, CardTypeDetector.detectBrand("9"));
    }
}
