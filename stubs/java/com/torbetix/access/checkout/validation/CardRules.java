// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.validation;

import card.expiry.CardExpiryValidator;

import com.torbetix.access.checkout.result.ValidationResult;

import stubs.cards.CardCheck;

/**
 * The checks of a card's number, expiry date and CVC (see CardCheck); the expiry date goes through
 * the SDK's own expiry validator. As the user types, a card number only has to be well formed for
 * its brand; the session service checks its check digit.
 */
public final class CardRules {
    private final CardExpiryValidator expiryValidator = new CardExpiryValidator();

    public ValidationResult validateCardNumber(String cardNumber) {
        return new ValidationResult(CardCheck.isWellFormedNumber(cardNumber), CardCheck.brand(cardNumber));
    }

    public boolean isValidCardNumber(String cardNumber) {
        return CardCheck.isValidNumber(cardNumber);
    }

    public boolean isValidExpiryDate(String expiryDate) {
        return expiryDate != null && expiryValidator.isValidExpiryDate(expiryDate);
    }

    public boolean isValidCvv(String cvv, payment2.CardBrand brand) {
        return CardCheck.isValidCvv(cvv, brand);
    }
}
