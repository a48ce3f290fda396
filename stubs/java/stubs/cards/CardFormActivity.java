// Part of the stand-ins for the card SDKs that no registry serves (Square card entry, Judo): the card
// entry screen that those SDKs show, with a card number, an expiry date (MM/YY) and a CVC. A card
// that fails CardCheck gets a message on the screen and is not handed on; a valid one goes to
// onCardEntered; the back key cancels.
package stubs.cards;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import payment2.CardBrand;

public abstract class CardFormActivity extends Activity {
    protected EditText cardNumberInput;
    protected EditText expiryInput;
    protected EditText cvvInput;
    protected TextView errorText;
    protected Button submitButton;

    /** The screen's title. */
    protected abstract String title();

    /** Called with a card that passed the checks; expiryMonth 1-12, expiryYear four digits. */
    protected abstract void onCardEntered(CardBrand brand, String cardNumber, int expiryMonth, int expiryYear, String cvv);

    /** Called when the user leaves without a card. */
    protected abstract void onCanceled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title());
        form.addView(titleView);
        cardNumberInput = addInput(form, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryInput = addInput(form, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvvInput = addInput(form, "CVC", InputType.TYPE_CLASS_NUMBER);
        errorText = new TextView(this);
        errorText.setVisibility(View.GONE);
        form.addView(errorText);
        submitButton = new Button(this);
        submitButton.setText("Save card");
        submitButton.setOnClickListener(v -> submit());
        form.addView(submitButton);
        setContentView(form);
    }

    private EditText addInput(LinearLayout form, String hint, int inputType) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        form.addView(input);
        return input;
    }

    protected void submit() {
        String number = CardCheck.digits(cardNumberInput.getText().toString());
        String expiry = expiryInput.getText().toString().trim();
        String cvv = cvvInput.getText().toString().trim();
        CardBrand brand = CardCheck.brand(number);
        String error = null;
        if (!CardCheck.isValidNumber(number)) {
            error = "Check the card number";
        } else if (!CardCheck.isValidExpiry(expiry, Calendar.getInstance())) {
            error = "Check the expiry date";
        } else if (!CardCheck.isValidCvv(cvv, brand)) {
            error = "Check the security code";
        }
        if (error != null) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        onCardEntered(brand, number, Integer.parseInt(expiry.substring(0, 2)), 2000 + Integer.parseInt(expiry.substring(3)), cvv);
    }

    @Override
    public void onBackPressed() {
        onCanceled();
        finish();
    }
}
