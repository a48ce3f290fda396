// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.result;

import payment2.CardBrand;

/** The outcome of validating a card number: its validity and the brand its digits belong to. */
public final class ValidationResult {
    private final boolean valid;
    private final CardBrand brand;

    public ValidationResult(boolean valid, CardBrand brand) {
        this.valid = valid;
        this.brand = brand;
    }

    public boolean isValid() { return valid; }
    public CardBrand getBrand() { return brand; }
}
