/*
 * Fills the placeholders in stamp card copy with a count of completed cards; a null copy yields an
 * empty string.
 */
package app.util2;

/**
 * Fills a stamp card's copy for the number of completed cards: "{{available}}" becomes the count
 * and "{{s}}"/"{{S}}" the plural suffix, so "{{available}} free coffee{{s}}" reads "2 free coffees".
 */
public final class CardCopyFormatter {

    private CardCopyFormatter() {
    }

    public static String format(String copy, int count) {
        if (copy == null) {
            return "";
        }
        // Only a count of exactly 1 drops the suffix, so 0 gives "0 free coffees" and 1 gives "1
        // free coffee".
        return copy.replace("{{available}}", String.valueOf(count))
                .replace("{{s}}", count == 1 ? "" : "s")
                .replace("{{S}}", count == 1 ? "" : "S");
    }
}
