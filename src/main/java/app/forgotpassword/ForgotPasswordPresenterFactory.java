/*
 * Injection factory that builds ForgotPasswordPresenterImpl with a CredentialManager, either drawn
 * from a provider on each get call or passed directly to newInstance.
 */
package app.forgotpassword;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.util2.CredentialManager;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenterImpl> {
    public final Provider<CredentialManager> credentialUtilsProvider;

    public static ForgotPasswordPresenterFactory create(Provider<CredentialManager> credentialUtilsProvider) {
        return new ForgotPasswordPresenterFactory(credentialUtilsProvider);
    }

    @Override
    public ForgotPasswordPresenterImpl get() {
        // Calls the provider every time, so each presenter gets whatever instance the provider
        // returns then.
        return new ForgotPasswordPresenterImpl(this.credentialUtilsProvider.get());
    }

    /**
     * Same construction without going through a provider.
     */
    public static ForgotPasswordPresenterImpl newInstance(CredentialManager credentialUtils) {
        return new ForgotPasswordPresenterImpl(credentialUtils);
    }

    public ForgotPasswordPresenterFactory(Provider<CredentialManager> credentialUtilsProvider) {
        this.credentialUtilsProvider = credentialUtilsProvider;
    }
}
