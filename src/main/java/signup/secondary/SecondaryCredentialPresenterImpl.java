package signup.secondary;

import al.l_2;

import app.util2.CredentialManager;

import io.reactivex.q_2;

import on.s_2;

import app.signup.ParentPresenter;

import app.payment.SignUpValidator;

/**
 * Holds both entries in subjects seeded with "", so combined streams emit immediately, before any
 * typing.
 */
public final class SecondaryCredentialPresenterImpl extends SecondaryCredentialPresenter {

    public final io.reactivex.subjects.a_2<String> repeatCredential;

    public final io.reactivex.subjects.a_2<String> credential;

    public final ParentPresenter parentPresenter;

    public final q_2<Boolean> credentialsMatch;


    public final SignUpValidator validationManager;
    public final CredentialManager credentialUtils;

    public SecondaryCredentialPresenterImpl(SignUpValidator validationManager,
                                            CredentialManager credentialUtils,
                                            ParentPresenter parentPresenter) {

        super();

        l_2.g(validationManager, "validationManager");
        l_2.g(credentialUtils, "credentialUtils");
        l_2.g(parentPresenter, "parentPresenter");

        this.validationManager = validationManager;
        this.credentialUtils = credentialUtils;
        this.parentPresenter = parentPresenter;

        io.reactivex.subjects.a_2<String> credentialSubject = io.reactivex.subjects.a_2.K0("");
        l_2.f(credentialSubject, "createDefault(\"\")");
        this.credential = credentialSubject;

        io.reactivex.subjects.a_2<String> repeatCredentialSubject = io.reactivex.subjects.a_2.K0("");
        l_2.f(repeatCredentialSubject, "createDefault(\"\")");
        this.repeatCredential = repeatCredentialSubject;

        // The mapped stream is only checked for null and then dropped; nothing subscribes to it.
        l_2.f(this.getCredential().d0(it -> validateCredential(this, it)),
                "credential.map { validationManager.validateCredential(it) }");

        // Emits once both subjects have a value and again on every change of either; seeding makes
        // the first emission true.
        q_2<Boolean> matches = q_2.k(this.getCredential(),
                this.getRepeatCredential(),
                (credentialValue, repeatValue) -> isRepeatEmptyOrMatching(credentialValue, repeatValue));
        l_2.f(matches,
                "combineLatest(credential, repeatCredential)\n        { credential, repeatCredential ->\n            repeatCredential.isBlank() || credential == repeatCredential\n        }");
        this.credentialsMatch = matches;

        // Built and checked but not stored, so this validity stream has no subscriber.
        q_2<Boolean> bothValid = q_2.k(this.getCredential(),
                this.getRepeatCredential(),
                (credentialValue, repeatValue) -> validateBothCredentials(this, credentialValue, repeatValue));
        l_2.f(bothValid,
                "combineLatest(credential, repeatCredential)\n        { credential, repeatCredential ->\n            validationManager.validateCredential(credential)\n                    && validationManager.validateRepeatCredential(credential, repeatCredential)\n        }");
    }

    public static final Boolean validateCredential(SecondaryCredentialPresenterImpl presenter, String it) {
        l_2.g(presenter, "this$0");
        l_2.g(it, "it");
        return presenter.validationManager.validateCredential(it);
    }


    public static final Boolean isRepeatEmptyOrMatching(String credential, String repeatCredential) {
        l_2.g(credential, "credential");
        l_2.g(repeatCredential, "repeatCredential");
        return s_2.z((CharSequence)repeatCredential) || l_2.c(credential, repeatCredential);
    }

    public static final Boolean validateBothCredentials(SecondaryCredentialPresenterImpl presenter,
                                                        String credential,
                                                        String repeatCredential) {
        l_2.g(presenter, "this$0");
        l_2.g(credential, "credential");
        l_2.g(repeatCredential, "repeatCredential");
        SignUpValidator validator = presenter.validationManager;
        // Repeat validation is skipped when the first credential is invalid.
        return validator.validateCredential(credential)
                && validator.validateRepeatCredential(credential, repeatCredential);
    }

    @Override
    public q_2<Boolean> observeCredentialsMatch() {
        return this.credentialsMatch;
    }

    /**
     * A null from normalizeInput leaves the previous value in place rather than emitting.
     */
    @Override
    public void onCredentialChanged(String credential) {
        l_2.g(credential, "credential");
        String normalized = this.credentialUtils.normalizeInput(credential);
        if (normalized != null) {
            this.getCredential().onNext(normalized);
        }

    }

    @Override
    public void onRepeatCredentialChanged(String repeatCredential) {
        l_2.g(repeatCredential, "repeatCredential");
        String normalized = this.credentialUtils.normalizeInput(repeatCredential);
        if (normalized != null) {
            this.getRepeatCredential().onNext(normalized);
        }

    }

    @Override
    public void onSubmit() {
        ParentPresenter presenter = this.parentPresenter;
        // Falls back to "" if the subject holds no value, so the parent always gets non-null
        // strings.
        String credentialValue = (String) this.getCredential().L0();
        if (credentialValue == null) {
            credentialValue = "";
        }

        String repeatValue = (String) this.getRepeatCredential().L0();
        presenter.onSecondaryCredentialSubmitted(credentialValue, repeatValue != null ? repeatValue : "");
    }

    public io.reactivex.subjects.a_2<String> getCredential() {
        return this.credential;
    }


    public io.reactivex.subjects.a_2<String> getRepeatCredential() {
        return this.repeatCredential;
    }
}
