/*
 * Holds the current credential and repeated credential as two subjects fed by normalized text
 * input, and derives from them a stream telling whether the repeat field is blank or equal to the
 * first. The fragment reads that stream through observeCredentialsMatch and pushes typed text
 * through the two change methods. onSubmit hands the latest pair of values to the parent
 * presenter.
 */
package signup.secondary;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CredentialManager;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import app.signup.ParentPresenter;

import app.payment.SignUpValidator;
import io.reactivex.subjects.BehaviorSubject;

public final class SecondaryCredentialPresenterImpl extends SecondaryCredentialPresenter {

    public final BehaviorSubject<String> repeatCredential;

    public final BehaviorSubject<String> credential;

    public final ParentPresenter parentPresenter;

    /**
     * Built once in the constructor and returned as is by observeCredentialsMatch.
     */
    public final Observable<Boolean> credentialsMatch;


    public final SignUpValidator validationManager;
    public final CredentialManager credentialUtils;

    public SecondaryCredentialPresenterImpl(SignUpValidator validationManager,
                                            CredentialManager credentialUtils,
                                            ParentPresenter parentPresenter) {

        super();

        // Each dependency is checked for null before use, so a missing binding fails at
        // construction rather than on first input.
        Intrinsics.checkNotNullParameter(validationManager, "validationManager");
        Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");
        Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");

        this.validationManager = validationManager;
        this.credentialUtils = credentialUtils;
        this.parentPresenter = parentPresenter;

        // Starting both subjects at the empty string gives each one a current value, so
        // combineLatest emits as soon as it is subscribed instead of waiting until both fields
        // have been typed into, and onSubmit can read a value before any input.
        BehaviorSubject<String> credentialSubject = BehaviorSubject.createDefault("");
        Intrinsics.checkNotNullExpressionValue(credentialSubject, "createDefault(\"\")");
        this.credential = credentialSubject;

        BehaviorSubject<String> repeatCredentialSubject = BehaviorSubject.createDefault("");
        Intrinsics.checkNotNullExpressionValue(repeatCredentialSubject, "createDefault(\"\")");
        this.repeatCredential = repeatCredentialSubject;

        Intrinsics.checkNotNullExpressionValue(this.getCredential().map(it -> validateCredential(this, it)),
                "credential.map { validationManager.validateCredential(it) }");

        Observable<Boolean> matches = Observable.combineLatest(this.getCredential(),
                this.getRepeatCredential(),
                (credentialValue, repeatValue) -> isRepeatEmptyOrMatching(credentialValue, repeatValue));
        Intrinsics.checkNotNullExpressionValue(matches,
                "combineLatest(credential, repeatCredential)\n        { credential, repeatCredential ->\n            repeatCredential.isBlank() || credential == repeatCredential\n        }");
        this.credentialsMatch = matches;

        Observable<Boolean> bothValid = Observable.combineLatest(this.getCredential(),
                this.getRepeatCredential(),
                (credentialValue, repeatValue) -> validateBothCredentials(this, credentialValue, repeatValue));
        Intrinsics.checkNotNullExpressionValue(bothValid,
                "combineLatest(credential, repeatCredential)\n        { credential, repeatCredential ->\n            validationManager.validateCredential(credential)\n                    && validationManager.validateRepeatCredential(credential, repeatCredential)\n        }");
    }

    public static final Boolean validateCredential(SecondaryCredentialPresenterImpl presenter, String it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return presenter.validationManager.isEmailValid(it);
    }


    public static final Boolean isRepeatEmptyOrMatching(String credential, String repeatCredential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        Intrinsics.checkNotNullParameter(repeatCredential, "repeatCredential");
        return StringsKt.isBlank((CharSequence)repeatCredential) || Intrinsics.areEqual(credential, repeatCredential);
    }

    public static final Boolean validateBothCredentials(SecondaryCredentialPresenterImpl presenter,
                                                        String credential,
                                                        String repeatCredential) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(credential, "credential");
        Intrinsics.checkNotNullParameter(repeatCredential, "repeatCredential");
        SignUpValidator validator = presenter.validationManager;
        // The && stops early, so the pair check runs only for a credential that passes the email
        // check.
        return validator.isEmailValid(credential)
                && validator.isCredentialPairValid(credential, repeatCredential);
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public Observable<Boolean> observeCredentialsMatch() {
        return this.credentialsMatch;
    }

    @Override
    public void onCredentialChanged(String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        String normalized = this.credentialUtils.normalizeInput(credential);
        // A null result from normalizeInput is dropped, so the subject keeps its previous value
        // and no new match result is emitted.
        if (normalized != null) {
            this.getCredential().onNext(normalized);
        }

    }

    @Override
    public void onRepeatCredentialChanged(String repeatCredential) {
        Intrinsics.checkNotNullParameter(repeatCredential, "repeatCredential");
        String normalized = this.credentialUtils.normalizeInput(repeatCredential);
        // Same rule as for the first field: a null normalization leaves the repeat value
        // unchanged.
        if (normalized != null) {
            this.getRepeatCredential().onNext(normalized);
        }

    }

    @Override
    public void onSubmit() {
        ParentPresenter presenter = this.parentPresenter;
        // getValue returns null when the subject holds no value; both values fall back to the
        // empty string, so submitCredential never receives null.
        String credentialValue = (String) this.getCredential().getValue();
        if (credentialValue == null) {
            credentialValue = "";
        }

        String repeatValue = (String) this.getRepeatCredential().getValue();
        presenter.submitCredential(credentialValue, repeatValue != null ? repeatValue : "");
    }

    public BehaviorSubject<String> getCredential() {
        return this.credential;
    }


    public BehaviorSubject<String> getRepeatCredential() {
        return this.repeatCredential;
    }
}
