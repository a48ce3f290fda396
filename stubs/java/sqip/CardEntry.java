// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
//
// startCardEntryActivity opens the stand-in card entry screen (CardEntryActivity, which the
// manifest must name); its result carries a nonce for the card,
// "cnon:<brand>-<last 4 digits>-<MMYY>-<8 hex digits>", which the platform's stand-in server reads.
package sqip;

import android.app.Activity;
import android.content.Intent;

public final class CardEntry {
    static final String EXTRA_NONCE = "sqip.nonce";
    static final String EXTRA_BRAND = "sqip.brand";
    static final String EXTRA_LAST_FOUR = "sqip.lastFour";
    static final String EXTRA_EXPIRATION_MONTH = "sqip.expirationMonth";
    static final String EXTRA_EXPIRATION_YEAR = "sqip.expirationYear";

    private CardEntry() {
    }

    public static void startCardEntryActivity(Activity activity, boolean collectPostalCode, int requestCode) {
        // collectPostalCode is ignored, so no postal code field is shown, unlike Square's card
        // entry screen, which asks for a postal code when it is true.
        activity.startActivityForResult(new Intent(activity, CardEntryActivity.class), requestCode);
    }

    /** A result without a card (the user went back) counts as canceled. */
    public static void handleActivityResult(Intent data, Callback<CardEntryActivityResult> callback) {
        if (data == null || !data.hasExtra(EXTRA_NONCE)) {
            callback.onResult(new CardEntryActivityResult(null));
            return;
        }
        Card card = new Card(Card.Brand.valueOf(data.getStringExtra(EXTRA_BRAND)), data.getStringExtra(EXTRA_LAST_FOUR),
                data.getIntExtra(EXTRA_EXPIRATION_MONTH, 0), data.getIntExtra(EXTRA_EXPIRATION_YEAR, 0));
        callback.onResult(new CardEntryActivityResult(new CardDetails(data.getStringExtra(EXTRA_NONCE), card)));
    }
}
