/*
 * Stores a credential manager into the fragment's field; getCredentialUtils throws until this has
 * run.
 */
package signup.secondary;

import app.util2.CredentialManager;

public final class CredentialUtilsInjector {

    public static void inject(SignUpSecondaryCredentialFragment fragment,
                              CredentialManager credentialUtils) {
        fragment.credentialUtils = credentialUtils;
    }
}
