/*
 * Sets the fragment's CredentialManager field directly for member injection.
 */
package app.forgotpassword;

import app.util2.CredentialManager;

public final class FragmentInjector {
    public static void injectCredentialUtils(ForgotPasswordFragment target, CredentialManager credentialManager) {
        target.credentialUtils = credentialManager;
    }
}
