/*
 * Dagger factory for SignUpPresenter. It holds one Provider per constructor dependency, and on
 * each get it pulls a value from every provider and builds a new presenter through newInstance.
 * The static create and newInstance methods let callers build the factory or the presenter without
 * an existing factory instance.
 */
package signup2;

import app.payment.SignUpValidator;
import app.signup.ParentPresenter;
import app.util2.CredentialManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpPresenterFactory implements Factory<SignUpPresenter> {

    public final Provider<CredentialManager> credentialUtilsProvider;

    public final Provider<SignUpValidator> signUpValidationManagerProvider;

    public final Provider<ParentPresenter> parentPresenterProvider;

    public SignUpPresenterFactory(Provider<CredentialManager> credentialUtilsProvider,
            Provider<SignUpValidator> signUpValidationManagerProvider,
            Provider<ParentPresenter> parentPresenterProvider) {
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.signUpValidationManagerProvider = signUpValidationManagerProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    @Override
    public SignUpPresenter get() {
        // Nothing is cached here, so each get call constructs a separate SignUpPresenter.
        return
                newInstance(credentialUtilsProvider.get(), signUpValidationManagerProvider.get(), parentPresenterProvider.get());
    }

    public static SignUpPresenterFactory create(Provider<CredentialManager> credentialUtilsProvider,
            Provider<SignUpValidator> signUpValidationManagerProvider,
            Provider<ParentPresenter> parentPresenterProvider) {
        return new SignUpPresenterFactory(credentialUtilsProvider, signUpValidationManagerProvider, parentPresenterProvider);
    }

    public static SignUpPresenter newInstance(CredentialManager credentialUtils,
            SignUpValidator signUpValidationManager, ParentPresenter parentPresenter) {
        // Arguments are passed in constructor order: credential manager, validator, then parent
        // presenter.
        return new SignUpPresenter(credentialUtils, signUpValidationManager, parentPresenter);
    }
}
