// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.initialisation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.torbetix.access.checkout.brand.CardBrand;
import com.torbetix.access.checkout.config.CardValidationConfig;
import com.torbetix.access.checkout.listener.ValidationListener;
import com.torbetix.access.checkout.result.ValidationResult;
import com.torbetix.access.checkout.transformer.ToCardBrandTransformer;
import com.torbetix.access.checkout.validation.CardRules;
import com.torbetix.access.checkout.validation.CardValidationListener;

import payments.validation.ValidationResultHandler;

/**
 * Watches the three inputs of a card form and tells the listener, as the user types, whenever the
 * validity of a field or the card's brand changes, and when all three fields have become valid.
 * The inputs are released when the lifecycle owner is destroyed.
 */
public final class ValidationInitialiser {
    private ValidationInitialiser() {
    }

    public static void initialise(CardValidationConfig config) {
        new FormValidation(config).start();
    }

    private static final class FormValidation implements TextWatcher, ValidationListener {
        private final CardValidationConfig config;
        private final CardValidationListener listener;
        private final CardRules rules = new CardRules();
        private final ValidationResultHandler resultHandler;
        private Boolean numberValid;
        private Boolean expiryValid;
        private Boolean cvvValid;
        private CardBrand brand;
        private boolean allValid;

        FormValidation(CardValidationConfig config) {
            this.config = config;
            this.listener = config.getValidationListener();
            this.resultHandler = new ValidationResultHandler(this, new ToCardBrandTransformer());
        }

        void start() {
            final EditText[] inputs = {config.getCardNumberInput(), config.getExpiryDateInput(), config.getCvvInput()};
            for (EditText input : inputs) {
                input.addTextChangedListener(this);
            }
            if (config.getLifecycleOwner() != null) {
                config.getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        for (EditText input : inputs) {
                            input.removeTextChangedListener(this);
                        }
                    }
                });
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            ValidationResult number = rules.validateCardNumber(text(config.getCardNumberInput()));
            resultHandler.onValidationResult(number);
            boolean expiry = rules.isValidExpiryDate(text(config.getExpiryDateInput()));
            boolean cvv = rules.isValidCvv(text(config.getCvvInput()), number.getBrand());
            if (numberValid == null || numberValid != number.isValid()) {
                numberValid = number.isValid();
                listener.onCardNumberValidated(numberValid);
            }
            if (expiryValid == null || expiryValid != expiry) {
                expiryValid = expiry;
                listener.onExpiryDateValidated(expiry);
            }
            if (cvvValid == null || cvvValid != cvv) {
                cvvValid = cvv;
                listener.onCvvValidated(cvv);
            }
            boolean all = numberValid && expiryValid && cvvValid;
            if (all && !allValid) {
                listener.onValidationSuccess();
            }
            allValid = all;
        }

        @Override
        public void onCardBrand(CardBrand cardBrand) {
            if (cardBrand == null ? brand != null : !cardBrand.equals(brand)) {
                brand = cardBrand;
                listener.onBrandChanged(cardBrand);
            }
        }

        private static String text(EditText input) {
            Editable text = input.getText();
            return text == null ? "" : text.toString();
        }
    }
}
