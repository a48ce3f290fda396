// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.validation;

import com.torbetix.access.checkout.brand.CardBrand;

public interface CardValidationListener {
    void onCardNumberValidated(boolean isValid);

    void onExpiryDateValidated(boolean isValid);

    void onCvvValidated(boolean isValid);

    void onBrandChanged(CardBrand cardBrand);

    void onValidationSuccess();
}
