// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.config;

import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import com.torbetix.access.checkout.validation.CardValidationListener;
import com.torbetix.access.checkout.validation.ExpiryPattern;

/** What the card form validates: its three inputs, who hears the results, and for how long. */
public final class CardValidationConfig {
    /** The default rules, without inputs: an expiry date is written MM/YY. */
    public static final CardValidationConfig defaults = new Builder().build();

    private static final ExpiryPattern EXPIRY_PATTERN = new ExpiryPattern("^(0[1-9]|1[0-2])/\\d{2}$");

    private final String baseUrl;
    private final EditText cardNumberInput;
    private final EditText expiryDateInput;
    private final EditText cvvInput;
    private final LifecycleOwner lifecycleOwner;
    private final CardValidationListener validationListener;

    private CardValidationConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.cardNumberInput = builder.cardNumberInput;
        this.expiryDateInput = builder.expiryDateInput;
        this.cvvInput = builder.cvvInput;
        this.lifecycleOwner = builder.lifecycleOwner;
        this.validationListener = builder.validationListener;
    }

    public ExpiryPattern expiryPattern() { return EXPIRY_PATTERN; }
    public String getBaseUrl() { return baseUrl; }
    public EditText getCardNumberInput() { return cardNumberInput; }
    public EditText getExpiryDateInput() { return expiryDateInput; }
    public EditText getCvvInput() { return cvvInput; }
    public LifecycleOwner getLifecycleOwner() { return lifecycleOwner; }
    public CardValidationListener getValidationListener() { return validationListener; }

    public static final class Builder {
        private String baseUrl;
        private EditText cardNumberInput;
        private EditText expiryDateInput;
        private EditText cvvInput;
        private LifecycleOwner lifecycleOwner;
        private CardValidationListener validationListener;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder cardNumberInput(EditText cardNumberInput) {
            this.cardNumberInput = cardNumberInput;
            return this;
        }

        public Builder expiryDateInput(EditText expiryDateInput) {
            this.expiryDateInput = expiryDateInput;
            return this;
        }

        public Builder cvvInput(EditText cvvInput) {
            this.cvvInput = cvvInput;
            return this;
        }

        public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder validationListener(CardValidationListener validationListener) {
            this.validationListener = validationListener;
            return this;
        }

        public CardValidationConfig build() {
            return new CardValidationConfig(this);
        }
    }
}
