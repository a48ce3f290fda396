/*
 * Builds SecondaryCredentialPresenterImpl instances for Dagger-style injection: it holds one
 * provider per constructor dependency, and get pulls a value from each provider and passes them to
 * the constructor through newInstance.
 */
package signup.secondary;

import app.util2.CredentialManager;

import javax.inject.Provider;

import app.signup.ParentPresenter;

import app.payment.SignUpValidator;

import dagger.internal.Factory;

public final class SecondaryCredentialPresenterFactory implements Factory<SecondaryCredentialPresenterImpl> {

    public final Provider<SignUpValidator> validationManagerProvider;

    public final Provider<CredentialManager> credentialUtilsProvider;

    public final Provider<ParentPresenter> parentPresenterProvider;

    public SecondaryCredentialPresenterFactory(Provider<SignUpValidator> validationManagerProvider,
                                               Provider<CredentialManager> credentialUtilsProvider,
                                               Provider<ParentPresenter> parentPresenterProvider) {

        this.validationManagerProvider= validationManagerProvider;
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers without calling
     * them, so dependencies are resolved only when get runs.
     */
    public static SecondaryCredentialPresenterFactory create(Provider<SignUpValidator> validationManagerProvider,
                                                             Provider<CredentialManager> credentialUtilsProvider,
                                                             Provider<ParentPresenter> parentPresenterProvider) {
        return new SecondaryCredentialPresenterFactory(validationManagerProvider, credentialUtilsProvider, parentPresenterProvider);
    }

    /**
     * Builds a presenter directly from already-resolved values, bypassing the providers; the
     * presenter's constructor rejects any null argument.
     */
    public static SecondaryCredentialPresenterImpl newInstance(SignUpValidator validationManager,
                                                               CredentialManager credentialUtilsProvider,
                                                               ParentPresenter parentPresenter) {
        return new SecondaryCredentialPresenterImpl(validationManager, credentialUtilsProvider, parentPresenter);
    }

    @Override
    public SecondaryCredentialPresenterImpl get() {
        // Asks each provider afresh on every call and returns a new presenter each time; whether
        // dependencies are shared depends on what the providers return.
        return newInstance(validationManagerProvider.get(),credentialUtilsProvider.get(),parentPresenterProvider.get());
    }
}
