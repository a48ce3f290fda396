/*
 * Decides which sign-up credential a tenant accepts (email, phone or both) and checks user input
 * against it. The constructor reads the phone region and both enable flags from the tenant
 * settings once. The credential type is computed lazily from those flags on first use and then
 * reused. buildTypeInfo and getCredentialLabel turn the type into an upper-cased label, input type
 * and autofill hints. isValidInput sends input to email or phone validation, and phone numbers are
 * parsed with libphonenumber against the default region.
 */
package app.util2;

import android.os.Build;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import app.payment.LocalizedResources;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CredentialManager {
    public final LocalizedResources resources;
    public final com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil;
    /**
     * Holds the lazily computed CredentialType; it is read only through getCredentialType.
     */
    public final Lazy credentialType$delegate;
    public final boolean emailEnabled;
    public final String defaultRegion;
    public final boolean phoneEnabled;

    public CredentialManager(LocalizedResources resources, com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil, TenantSettingsManager configDataManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        this.resources = resources;
        this.phoneNumberUtil = phoneNumberUtil;
        this.defaultRegion = configDataManager.getPhoneNumberRegion();
        this.phoneEnabled = configDataManager.isIdentityPhoneAuthEnabled();
        this.emailEnabled = configDataManager.isIdentityEmailAuthEnabled();
        // Kotlin's default lazy mode is synchronized, so the type is computed once even if several
        // threads read it first at the same time.
        this.credentialType$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return CredentialManager.resolveCredentialType(CredentialManager.this);
            }
        });
    }

    public static final CredentialType resolveCredentialType(CredentialManager manager) {
        return manager.computeCredentialType();
    }

    public final CredentialType computeCredentialType() {
        // When neither flag is set the result is EMAIL, the same as email only; phone alone gives
        // PHONE.
        if (this.phoneEnabled && this.emailEnabled) {
            return CredentialType.BOTH;
        }
        return this.phoneEnabled ? CredentialType.PHONE : CredentialType.EMAIL;
    }

    public final CredentialType getCredentialType() {
        return (CredentialType) this.credentialType$delegate.getValue();
    }

    public final CredentialTypeInfo buildTypeInfo() {
        String[] autofillHints;
        // Autofill hints are only used from API 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
            switch (getCredentialType()) {
                case EMAIL:
                    autofillHints = new String[]{"emailAddress"};
                    break;
                case PHONE:
                    autofillHints = new String[]{"phone"};
                    break;
                case BOTH:
                    autofillHints = new String[]{"phone", "emailAddress"};
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Below API 26 the hints stay null, and CredentialTypeInfo keeps that null.
            autofillHints = null;
        }
        CredentialType credentialType = getCredentialType();
        String string = this.resources.getString(getCredentialType().getLabelResId());
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(credentialType.label)");
        // Locale.ROOT keeps the upper-casing independent of the device language, so rules such as
        // the Turkish dotted i are not applied.
        String upperCase = string.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        // The input type comes from the enum constant of the resolved type.
        return new CredentialTypeInfo(credentialType, upperCase, getCredentialType().getInputType(), autofillHints);
    }

    /**
     * Gives the same upper-cased label that buildTypeInfo builds, without the input type or hints.
     */
    public final String getCredentialLabel() {
        String string = this.resources.getString(getCredentialType().getLabelResId());
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(credentialType.label)");
        String upperCase = string.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        return upperCase;
    }

    public final String normalizeInput(String raw) {
        if (raw == null) {
            return null;
        }
        // trim returns a CharSequence, hence the toString; null input stays null and then fails
        // both validators.
        return StringsKt.trim(raw).toString();
    }

    public final boolean isNotBlank(String value) {
        return !(value == null || StringsKt.isBlank(value));
    }

    public final boolean isEmailOnly() {
        return getCredentialType() == CredentialType.EMAIL;
    }

    public final boolean isPhoneOnly() {
        return getCredentialType() == CredentialType.PHONE;
    }

    public final boolean isBothTypes() {
        return getCredentialType() == CredentialType.BOTH;
    }

    public final boolean isValidInput(String raw) {
        boolean valid = true;
        switch (getCredentialType()) {
            case EMAIL:
                valid = isValidEmailInput(raw);
                break;
            case PHONE:
                valid = isValidPhoneInput(raw);
                break;
            case BOTH:
                // With BOTH, input passes if it is either a valid email or a valid phone number,
                // and email is tried first.
                valid = isValidEmailInput(raw) || isValidPhoneInput(raw);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

         return valid;
    }

    public final boolean matchesConfirmation(String input, String confirmation) {
        // Validity is checked on the trimmed input, but the equality check compares the two
        // strings as given, so a trailing space on one side makes them differ.
        return isValidInput(input) && Intrinsics.areEqual(input, confirmation);
    }

    public final boolean isValidEmailInput(String raw) {
        return EmailValidator.isValidEmail(normalizeInput(raw));
    }

    public final boolean isValidPhoneInput(String raw) {
        try {
            // Numbers without a leading + are read as numbers of the default region.
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber = this.phoneNumberUtil.parse(normalizeInput(raw), this.defaultRegion);
            boolean validForRegion = this.phoneNumberUtil.isValidNumberForRegion(phoneNumber, this.defaultRegion);
            if (!validForRegion) {
                // For the KY region, numbers valid for the US region are accepted too.
                if (Intrinsics.areEqual(this.defaultRegion, "KY")) {
                    if (this.phoneNumberUtil.isValidNumberForRegion(phoneNumber, "US")) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Holds what an input field needs: the display label, the input type from the enum, and
     * autofill hints that may be null.
     */
    public static final class CredentialTypeInfo {
        public final String label;
        public final int inputType;
        public final String[] autofillHints;

        public CredentialTypeInfo(CredentialType type, String label, int inputType, String[] autofillHints) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(label, "label");
            this.label = label;
            this.inputType = inputType;
            this.autofillHints = autofillHints;
        }

        public final String getLabel() { return this.label; }

        public final int getInputType() { return this.inputType; }

        public final String[] getAutofillHints() { return this.autofillHints; }
    }

    /**
     * Each constant pairs a label string resource with an input type value that is passed on
     * through CredentialTypeInfo.
     */
    public enum CredentialType {
        EMAIL(R.string.sign_up_label_email, 33),
        PHONE(R.string.sign_up_label_phone, 3),
        BOTH(R.string.sign_up_label_both, 1);

        public final int labelResId;
        public final int inputType;

        CredentialType(int labelResId, int inputType) {
            this.labelResId = labelResId;
            this.inputType = inputType;
        }

        public final int getLabelResId() { return this.labelResId; }

        public final int getInputType() { return this.inputType; }
    }
}
