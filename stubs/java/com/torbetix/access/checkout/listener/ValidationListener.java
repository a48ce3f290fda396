// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.listener;

import com.torbetix.access.checkout.brand.CardBrand;

/** Receives the card brand that a validation of the card number found. */
public interface ValidationListener {
    void onCardBrand(CardBrand cardBrand);
}
