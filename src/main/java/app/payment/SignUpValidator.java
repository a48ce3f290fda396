/*
 * Checks a sign-up form. Names must be non-blank, the password must pass the credential rules and
 * equal its confirmation, and the email-or-phone field must pass CredentialManager.isValidInput.
 * validateSignUp returns null when everything passes and a FormError for name or password
 * problems. Otherwise it returns a CredentialValidationError whose localized message depends on
 * whether the tenant accepts email only, phone only, or either. isOldEnough separately compares an
 * age computed from a birth date with the tenant's minimum registration age.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.SignUpManager.SignUpError;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import java.util.Calendar;

import app.util2.CredentialManager;
import app.util2.DateFormatter;

import kotlin.text.StringsKt;

public final class SignUpValidator {
    public final CredentialManager credentialUtils;
    public final LocalizedResources resourceManager;
    public final TenantSettingsManager configDataManager;

    public SignUpValidator(CredentialManager credentialUtils,
                           LocalizedResources resourceManager,
                           TenantSettingsManager configDataManager) {
        Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        this.credentialUtils = credentialUtils;
        this.resourceManager = resourceManager;
        this.configDataManager = configDataManager;
    }

    public boolean hasNonBlankText(String str) {
        // Trims, then tests for blank, so null, "" and "   " all give false.
        return str != null && !StringsKt.isBlank(StringsKt.trim(str).toString());
    }

    public boolean arePresent(String firstName, String lastName) {
        // Both checks apply the same trim-and-blank test; if either name is missing, the pair
        // fails.
        return hasNonBlankText(firstName) && hasNonBlankValue(lastName);
    }

    public boolean isOldEnough(int i, int i2, int i3) {
        // With no configured minimum, or a negative one, every birth date passes.
        if (!configDataManager.hasRegistrationMinimumAge() ||
                configDataManager.getRegistrationMinimumAge() < 0) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes year, month, day, so i3 is the year, i2 the zero-based month (0 is
        // January) and i the day of month. The time of day stays at the current time.
        calendar.set(i3, i2, i);
        Intrinsics.checkNotNullExpressionValue(calendar, "dob");
        // An age equal to the minimum passes; for example, a minimum of 18 and a computed age of
        // 18 give true.
        return DateFormatter.INSTANCE.getAge(calendar) >= configDataManager.getRegistrationMinimumAge();
    }

    public boolean hasNonBlankValue(String str) {
        return str != null && !StringsKt.isBlank(StringsKt.trim(str).toString());
    }

    public boolean isPasswordValid(String password) {
        return credentialUtils.isNotBlank(password);
    }

    public boolean isEmailValid(String str) {
        return str != null && credentialUtils.isValidInput(str);
    }

    public boolean isCredentialPairValid(String credential, String str) {
        return credentialUtils.matchesConfirmation(credential, str);
    }

    public boolean isPasswordConfirmed(String password, String str) {
        // Two identical strings still fail when the password itself does not pass isNotBlank.
        return isPasswordValid(password) && Intrinsics.areEqual(password, str);
    }

    public SignUpError validateSignUp(String firstName, String lastName, String eField, String pField, String cField) {
        SignUpError error = null;
        // Form errors take precedence over credential errors: a blank name with an invalid email
        // gives FormError, not the email message.
        if (!arePresent(firstName, lastName) || !isPasswordConfirmed(pField, cField)) {
            return new SignUpError.FormError();
        }
        if (!credentialUtils.isValidInput(eField)) {
            // The message depends on the tenant mode: email-only, then phone-only, otherwise the
            // combined phone-or-email text.
            if (credentialUtils.isEmailOnly()) {
                String string = resourceManager.getString(R.string.error_invalid_email);
                Intrinsics.checkNotNullExpressionValue(string, "resourceManager.getString(R.string.error_invalid_email)");
                error = new SignUpError.CredentialValidationError(string);
            } else if (credentialUtils.isPhoneOnly()) {
                String string2 = resourceManager.getString(R.string.error_invalid_phone);
                Intrinsics.checkNotNullExpressionValue(string2, "resourceManager.getString(R.string.error_invalid_phone)");
                error = new SignUpError.CredentialValidationError(string2);
            } else {
                String string3 = resourceManager.getString(R.string.error_invalid_phone_email);
                Intrinsics.checkNotNullExpressionValue(string3, "resourceManager.getString(R.string.error_invalid_phone_email)");
                error = new SignUpError.CredentialValidationError(string3);
            }
        }
        // Null here means the form passed every check.
        return error;
    }
}
