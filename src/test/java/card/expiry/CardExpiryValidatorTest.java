/*
 * Passes a fixed Calendar to CardExpiryValidator as the current moment, so the results do not
 * depend on the clock. The tests cover the month boundary, the MM/YY format and how a two-digit
 * year is placed in a century.
 */
package card.expiry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * An expiry date is MM/YY, with the year in the current century, and a card stays valid until the
 * end of its expiry month.
 */
public class CardExpiryValidatorTest {
    /**
     * month is taken 1-based and shifted for Calendar's 0-based months. clear() first zeroes every
     * field, so seconds and milliseconds are 0.
     */
    private static Calendar at(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        now.clear();
        now.set(year, month - 1, day, 12, 0);
        return now;
    }

    private final CardExpiryValidator validator = new CardExpiryValidator(at(2024, 6, 15));

    @Test
    public void aCardIsValidUntilTheEndOfItsExpiryMonth() {
        // The current month still counts as valid, while the month before it (05/24) does not.
        assertTrue(validator.isValidExpiryDate("06/24"));
        assertTrue(validator.isValidExpiryDate("12/24"));
        assertTrue(validator.isValidExpiryDate("01/30"));
        assertFalse(validator.isValidExpiryDate("05/24"));
        assertFalse(validator.isValidExpiryDate("12/23"));
    }

    @Test
    public void onlyMonthSlashTwoDigitYearIsAnExpiryDate() {
        assertFalse(validator.isValidExpiryDate("1224"));
        assertFalse(validator.isValidExpiryDate("13/25"));
        assertFalse(validator.isValidExpiryDate("00/25"));
        // A single-digit month fails, as does the four-digit year below; both parts must be
        // exactly two digits.
        assertFalse(validator.isValidExpiryDate("6/25"));
        assertFalse(validator.isValidExpiryDate("3/2027"));
        assertFalse(validator.isValidExpiryDate(""));
    }

    @Test
    public void theYearTakesTheCenturyOfToday() {
        // With the current year at 2101, YY 01 becomes 2101 and 00 becomes 2100. So 02/01 lies
        // ahead, while December 2100 has already passed.
        CardExpiryValidator nextCentury = new CardExpiryValidator(at(2101, 1, 1));
        assertTrue(nextCentury.isValidExpiryDate("02/01"));
        assertFalse(nextCentury.isValidExpiryDate("12/00"));
    }
}
