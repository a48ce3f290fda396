package signup.secondary;

import app.util2.CredentialManager;

import mk.a_2;

import app.signup.ParentPresenter;

import app.payment.SignUpValidator;

import zj.c_2;

/**
 * Provider-based factory; each get() builds a new presenter from fresh provider values.
 */
public final class SecondaryCredentialPresenterFactory implements c_2<SecondaryCredentialPresenterImpl> {

    public final a_2<SignUpValidator> validationManagerProvider;

    public final a_2<CredentialManager> credentialUtilsProvider;

    public final a_2<ParentPresenter> parentPresenterProvider;

    public SecondaryCredentialPresenterFactory(a_2<SignUpValidator> validationManagerProvider,
                                               a_2<CredentialManager> credentialUtilsProvider,
                                               a_2<ParentPresenter> parentPresenterProvider) {

        this.validationManagerProvider= validationManagerProvider;
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    /**
     * Static creator equivalent to the constructor, for generated wiring code.
     */
    public static SecondaryCredentialPresenterFactory create(a_2<SignUpValidator> validationManagerProvider,
                                                             a_2<CredentialManager> credentialUtilsProvider,
                                                             a_2<ParentPresenter> parentPresenterProvider) {
        return new SecondaryCredentialPresenterFactory(validationManagerProvider, credentialUtilsProvider, parentPresenterProvider);
    }

    /**
     * Builds a presenter from ready dependencies without providers, usable outside the injection
     * graph.
     */
    public static SecondaryCredentialPresenterImpl newInstance(SignUpValidator validationManager,
                                                               CredentialManager credentialUtilsProvider,
                                                               ParentPresenter parentPresenter) {
        return new SecondaryCredentialPresenterImpl(validationManager, credentialUtilsProvider, parentPresenter);
    }

    @Override
    public SecondaryCredentialPresenterImpl get() {
        // Resolves all three providers on every call, so the presenter is never cached here.
        return newInstance(validationManagerProvider.get(),credentialUtilsProvider.get(),parentPresenterProvider.get());
    }
}
