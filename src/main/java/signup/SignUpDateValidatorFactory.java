/*
 * Builds SignUpDateValidator instances for dagger from a validator provider and a presenter
 * provider, resolving both on each get call.
 */
package signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.signup.ParentPresenter;

import app.payment.SignUpValidator;

public final class SignUpDateValidatorFactory implements Factory<SignUpDateValidator> {
    public final Provider<ParentPresenter> presenterProvider;
    public final Provider<SignUpValidator> validatorProvider;


    /**
     * Takes the validator first and then the presenter, the reverse of the field declarations.
     */
    public SignUpDateValidatorFactory(Provider<SignUpValidator> validatorProvider2, Provider<ParentPresenter> presenterProvider2) {
        this.validatorProvider = validatorProvider2;
        this.presenterProvider = presenterProvider2;
    }

    public static final SignUpDateValidatorFactory create(Provider<SignUpValidator> validatorProvider2, Provider<ParentPresenter> presenterProvider2) {
        SignUpDateValidatorFactory signUpDateValidatorFactory = new SignUpDateValidatorFactory(validatorProvider2, presenterProvider2);
        return signUpDateValidatorFactory;
    }

    /**
     * Creates a new validator directly from dependencies that are already resolved.
     */
    public static final SignUpDateValidator newInstance(SignUpValidator validator, ParentPresenter presenter) {
        SignUpDateValidator signUpDateValidator = new SignUpDateValidator(validator, presenter);
        return signUpDateValidator;
    }

    @Override
    public SignUpDateValidator get() {
        // Each call resolves both providers and returns a new SignUpDateValidator.
        SignUpDateValidator instance = newInstance(this.validatorProvider.get(), this.presenterProvider.get());
        return instance;
    }
}
