// Stand-in for com.vinaygaba:creditcardview (CreditCardView), which no registry here serves: shows the
// card number, expiry date and card holder as text; the type picks the card's label.
package com.vinaygaba.creditcardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CreditCardView extends LinearLayout {
    public static final int VISA = 0;
    public static final int MASTERCARD = 1;
    public static final int AMERICAN_EXPRESS = 2;
    public static final int DISCOVER = 3;
    public static final int AUTO = 4;

    private final TextView typeView;
    private final TextView numberView;
    private final TextView expiryView;
    private final TextView nameView;
    private int type = AUTO;

    public CreditCardView(Context context) {
        this(context, null);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        typeView = addLine(context);
        numberView = addLine(context);
        expiryView = addLine(context);
        nameView = addLine(context);
    }

    private TextView addLine(Context context) {
        TextView view = new TextView(context);
        addView(view);
        return view;
    }

    public void setCardNumber(String cardNumber) {
        numberView.setText(cardNumber);
    }

    public String getCardNumber() {
        return numberView.getText().toString();
    }

    public void setExpiryDate(String expiryDate) {
        expiryView.setText(expiryDate);
    }

    public String getExpiryDate() {
        return expiryView.getText().toString();
    }

    public void setCardName(String cardName) {
        nameView.setText(cardName);
    }

    public String getCardName() {
        return nameView.getText().toString();
    }

    public void setType(int type) {
        this.type = type;
        switch (type) {
            case VISA: typeView.setText("VISA"); break;
            case MASTERCARD: typeView.setText("MASTERCARD"); break;
            case AMERICAN_EXPRESS: typeView.setText("AMERICAN EXPRESS"); break;
            case DISCOVER: typeView.setText("DISCOVER"); break;
            // In this stub, AUTO (the starting type) and any other unlisted value leave the brand
            // label empty, and the number is never examined. The library's CreditCardView, set to
            // AUTO, works out the brand from the card number.
            default: typeView.setText("");
        }
    }

    public int getType() {
        return type;
    }
}
