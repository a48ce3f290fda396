// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.validation;

import java.util.regex.Pattern;

/** The form an expiry date must have, such as MM/YY. */
public final class ExpiryPattern {
    private final Pattern pattern;

    public ExpiryPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(String text) {
        return pattern.matcher(text).matches();
    }
}
