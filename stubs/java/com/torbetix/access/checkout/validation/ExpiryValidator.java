// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.validation;

/** Checks the form of an expiry date; whether it lies in the past is the caller's check. */
public final class ExpiryValidator {
    public boolean isValid(String expiryDate, ExpiryPattern pattern) {
        return expiryDate != null && pattern.matches(expiryDate);
    }
}
