// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.transformer;

import com.torbetix.access.checkout.brand.CardBrand;
import com.torbetix.access.checkout.result.ValidationResult;

/** Names the brand of a validation result as the SDK does; null for a brand it does not know. */
public final class ToCardBrandTransformer {
    public CardBrand transform(ValidationResult validationResult) {
        switch (validationResult.getBrand()) {
            case VISA: return new CardBrand("visa");
            case MASTER_CARD: return new CardBrand("mastercard");
            case AMERICAN_EXPRESS: return new CardBrand("amex");
            case DISCOVER: return new CardBrand("discover");
            case DISCOVER_DINERS: return new CardBrand("diners");
            case JCB: return new CardBrand("jcb");
            case UNION_PAY: return new CardBrand("unionpay");
            default: return null;
        }
    }
}
