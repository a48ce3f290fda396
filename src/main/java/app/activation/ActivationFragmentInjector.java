/*
 * Sets the fragment's CredentialManager field from outside; this must happen before initViews
 * reads it through getCredentialUtils.
 */
package app.activation;

import app.util2.CredentialManager;

public final class ActivationFragmentInjector {
    public static void injectCredentialUtils(ActivationFragment activationFragment, CredentialManager credentialManager) {
        activationFragment.credentialUtils = credentialManager;
    }
}
