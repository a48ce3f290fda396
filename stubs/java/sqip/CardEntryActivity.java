// Stand-in for Square In-App Payments (sqip: card-entry), which no registry here serves: the card
// entry screen (see CardEntry and stubs.cards.CardFormActivity).
package sqip;

import android.content.Intent;

import java.util.Locale;
import java.util.UUID;

import payment2.CardBrand;
import stubs.cards.CardFormActivity;

public class CardEntryActivity extends CardFormActivity {
    @Override
    protected String title() {
        return "Enter your card";
    }

    @Override
    protected void onCardEntered(CardBrand brand, String cardNumber, int expiryMonth, int expiryYear, String cvv) {
        Card.Brand cardBrand = brand(brand);
        String lastFour = cardNumber.substring(cardNumber.length() - 4);
        // The nonce is made on the device from the card and a random suffix, with no call to
        // Square, unlike Square's card entry, which gets each nonce from Square's servers.
        String nonce = String.format(Locale.ROOT, "cnon:%s-%s-%02d%02d-%s", cardBrand.name().toLowerCase(Locale.ROOT),
                lastFour, expiryMonth, expiryYear % 100, UUID.randomUUID().toString().substring(0, 8));
        Intent data = new Intent()
                .putExtra(CardEntry.EXTRA_NONCE, nonce)
                .putExtra(CardEntry.EXTRA_BRAND, cardBrand.name())
                .putExtra(CardEntry.EXTRA_LAST_FOUR, lastFour)
                .putExtra(CardEntry.EXTRA_EXPIRATION_MONTH, expiryMonth)
                .putExtra(CardEntry.EXTRA_EXPIRATION_YEAR, expiryYear);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCanceled() {
        setResult(RESULT_CANCELED);
    }

    private static Card.Brand brand(CardBrand brand) {
        switch (brand) {
            case VISA: return Card.Brand.VISA;
            case MASTER_CARD: return Card.Brand.MASTERCARD;
            case AMERICAN_EXPRESS: return Card.Brand.AMERICAN_EXPRESS;
            case DISCOVER: return Card.Brand.DISCOVER;
            case DISCOVER_DINERS: return Card.Brand.DISCOVER_DINERS;
            case JCB: return Card.Brand.JCB;
            case UNION_PAY: return Card.Brand.CHINA_UNIONPAY;
            case SQUARE_GIFT_CARD_V2: return Card.Brand.SQUARE_GIFT_CARD;
            default: return Card.Brand.OTHER_BRAND;
        }
    }
}
