/*
 * Accepts an email only if it is non-null, non-blank and fully matches Android's
 * Patterns.EMAIL_ADDRESS.
 */
package app.util2;

import android.util.Patterns;

import kotlin.text.StringsKt;

public final class EmailValidator {
    public static final EmailValidator INSTANCE = new EmailValidator();
    private EmailValidator() {
    }

    public static final boolean isValidEmail(String email) {
        if ((email == null || StringsKt.isBlank(email)) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }
        return true;
    }
}
