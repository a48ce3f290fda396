// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
//
// The screen that the app opens with a Judo configuration ("com.talrono.judokit.android.options").
// To save a card (REGISTER_CARD, CHECK_CARD) it shows the card form (stubs.cards.CardFormActivity)
// and answers RESULT_SUCCESS (2) with a JudoResult whose card token is
// "judo-<brand>-<last 4 digits>-<MMYY>-<8 hex digits>", which the platform's stand-in server reads;
// the back key answers RESULT_CANCELLED (3). Pay by Bank app is not available: it answers
// RESULT_ERROR (4) with a JudoError.
package com.talrono.judokit.android;

import android.content.Intent;
import android.os.Bundle;

import com.talrono.judokit.android.api.model.response.CardToken;
import com.talrono.judokit.android.api.model.response.Consumer;
import com.talrono.judokit.android.model.CardNetwork;
import com.talrono.judokit.android.model.JudoError;
import com.talrono.judokit.android.model.JudoResult;
import com.talrono.judokit.android.model.PaymentWidgetType;

import java.util.Locale;
import java.util.UUID;

import payment2.CardBrand;
import stubs.cards.CardFormActivity;

public class JudoActivity extends CardFormActivity {
    public static final int RESULT_SUCCESS = 2;
    public static final int RESULT_CANCELLED = 3;
    public static final int RESULT_ERROR = 4;
    private static final String EXTRA_OPTIONS = "com.talrono.judokit.android.options";
    private static final String EXTRA_RESULT = "com.talrono.judokit.android.result";
    private static final String EXTRA_ERROR = "com.talrono.judokit.android.error";

    private Judo judo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        judo = (Judo) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        super.onCreate(savedInstanceState);
        if (judo == null || judo.getPaymentWidgetType() == PaymentWidgetType.PAY_BY_BANK_APP) {
            String message = judo == null ? "No Judo configuration" : "Pay by Bank app is not available";
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, (android.os.Parcelable) new JudoError(0, message)));
            finish();
        }
    }

    @Override
    protected String title() {
        return "Add a card";
    }

    /**
     * Nothing reaches Judo: the receipt id, the consumer token and the card token are made up
     * here, and the CVV goes unused, whereas the SDK's screen gets them from Judo's API.
     */
    @Override
    protected void onCardEntered(CardBrand brand, String cardNumber, int expiryMonth, int expiryYear, String cvv) {
        CardNetwork network = network(brand);
        String lastFour = cardNumber.substring(cardNumber.length() - 4);
        String endDate = String.format(Locale.ROOT, "%02d%02d", expiryMonth, expiryYear % 100);
        String token = "judo-" + network.name().toLowerCase(Locale.ROOT) + "-" + lastFour + "-" + endDate + "-"
                + UUID.randomUUID().toString().substring(0, 8);
        String consumerReference = judo.getReference().getConsumerReference();
        JudoResult result = new JudoResult(UUID.randomUUID().toString(), "Success", null,
                new CardToken(network.getTypeId(), lastFour, endDate, token),
                new Consumer("consumer-" + consumerReference, consumerReference));
        setResult(RESULT_SUCCESS, new Intent().putExtra(EXTRA_RESULT, (android.os.Parcelable) result));
        finish();
    }

    @Override
    protected void onCanceled() {
        setResult(RESULT_CANCELLED);
    }

    private static CardNetwork network(CardBrand brand) {
        switch (brand) {
            case VISA: return CardNetwork.VISA;
            case MASTER_CARD: return CardNetwork.MASTERCARD;
            case AMERICAN_EXPRESS: return CardNetwork.AMEX;
            case JCB: return CardNetwork.JCB;
            case UNION_PAY: return CardNetwork.CHINA_UNION_PAY;
            case DISCOVER: return CardNetwork.DISCOVER;
            case DISCOVER_DINERS: return CardNetwork.DINERS_CLUB;
            default: return CardNetwork.OTHER;
        }
    }
}
