/*
 * Presents the sign-up form reactively. Each input is a BehaviorSubject that the view pushes into,
 * and combineLatest streams derive name, credential and password validity, a passwords-match flag
 * and overall form validity. The constructor also fills the view from the parent presenter's
 * stored sign-up data, once right away and again whenever that data's subject emits. submitSignUp
 * reads the current input values and hands them to the parent presenter. getFirstInvalidField
 * re-runs the checks synchronously to find the first field to flag and, for a bad phone
 * credential, reports an analytics event.
 */
package signup2;

import app.payment.AnalyticsTracker;
import app.payment.SignUpValidator;
import app.signup.ParentPresenter;
import app.util2.CredentialManager;

import com.elnono.tenants.tenantname.managers.SignUpManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


public final class SignUpPresenter extends SignUpPresenterBase {

     public final CredentialManager credentialUtils ;

     public final SignUpValidator signUpValidationManager ;
     public final ParentPresenter parentPresenter;

     /**
      * Seeded with empty strings in the constructor, so getValue starts at "" rather than null and
      * every combineLatest below can emit as soon as it is subscribed.
      */
     public final BehaviorSubject<String> firstNameInput ;
     public final  BehaviorSubject<String> lastNameInput ;
     public final  BehaviorSubject<String> credentialInput ;
     public final  BehaviorSubject<String> passwordInput ;
     public final  BehaviorSubject<String> repeatPasswordInput ;
     public final BehaviorSubject<String> idInput ;
     /**
      * Consent to data use; it starts false, which keeps formValid false until the view pushes
      * true.
      */
     public final BehaviorSubject<Boolean> useDataInput ;
     /**
      * Marketing opt-in; it is not part of formValid and is only forwarded on submit.
      */
     public final BehaviorSubject<Boolean> optInInput ;

    public final  Observable<Boolean> passwordsMatch ;
    public final  Observable<Boolean> formValid ;

    public SignUpPresenter(CredentialManager credentialUtils ,
            SignUpValidator signUpValidationManager,
            ParentPresenter parentPresenter) {

        this.credentialUtils = credentialUtils ;
        this.signUpValidationManager= signUpValidationManager;
        this.parentPresenter = parentPresenter;

        firstNameInput = BehaviorSubject.createDefault(("") )  ;
        lastNameInput = BehaviorSubject.createDefault(("")) ;
        credentialInput = BehaviorSubject.createDefault(("")) ;
        passwordInput = BehaviorSubject.createDefault(("")) ;
        repeatPasswordInput = BehaviorSubject.createDefault(("")) ;

        idInput = BehaviorSubject.createDefault(("")) ;
        useDataInput = BehaviorSubject.createDefault((false)) ;
        optInInput = BehaviorSubject.createDefault((false)) ;

        // Sign Up is only valid if all fields are filled in correctly and all inputs are valid.
        SignUpPresenter self = this;

        // True when the validator accepts both names as present; it re-emits whenever either name
        // changes.
        Observable<Boolean> nameValid =
                Observable.combineLatest( firstNameInput, lastNameInput, (t1,t2)-> self.signUpValidationManager.arePresent(t1,t2) );

        // isEmailValid checks the credential by the tenant's credential type, e-mail or phone.
        Observable<Boolean>  credentialValid = self.getCredentialInput().map( (it)->{

                // Checks the raw credential text, whereas getFirstInvalidField checks the
                // normalized form.
                return                            self.signUpValidationManager.isEmailValid(it);
                                                 });

        // Only confirmation is checked here through isPasswordConfirmed; getFirstInvalidField also
        // runs isPasswordValid on the password alone.
        Observable<Boolean> passwordValid = Observable.combineLatest (passwordInput, repeatPasswordInput,
                (t1,t2)-> {

                    return self.signUpValidationManager.isPasswordConfirmed(t1, t2) ;

                }) ;
        // passwords count as matching while the repeated one is still blank
        passwordsMatch = Observable.combineLatest(passwordInput, repeatPasswordInput,

                (t1,t2)->{                   return  StringsKt.isBlank(t2)|| t1.equals(t2);
                        });

        // All four checks must hold; for example, with valid names, credential and passwords but
        // useData still at its default false, t4 is false and the form counts as invalid.
        formValid = Observable.combineLatest(nameValid, credentialValid, passwordValid, useDataInput,
                (t1,t2,t3,t4)->{
                    return t1 && t2 && t3 &&t4;

                });

        // set up defaults:
        initDefaultsFromCurrentData(parentPresenter.getSignUpData());
        // The subscriber ignores the emitted value and re-reads getSignUpData, so the view is
        // refilled from the parent's current data; the subscription is registered through
        // addDisposable.
        addDisposable(parentPresenter.getSignUpDataSubject().subscribe((data)-> {
            self.initDefaultsFromCurrentData(self.parentPresenter.getSignUpData() );
        }));

    }

    /**
     * Does nothing, because all stream wiring happens in the constructor.
     */
    @Override
    public void onInitialize() {

    }

    /**
     * A null argument returns without touching the view; otherwise every stored value, including
     * the referral code and both flags, is passed to showSignUpFields through runOnView.
     */
    public final void initDefaultsFromCurrentData(SignUpManager.SignUpBodyData signUpData) {
        if (signUpData == null) return;
        runOnView(
        new Function1<SignUpView,Unit>() {

            @Override
            public Unit invoke(SignUpView view) {
                view.showSignUpFields(signUpData.getFirstName(), signUpData.getLastName(),
                        signUpData.getCredential(), signUpData.getPassword(), signUpData.getRepeatPassword(),
                        signUpData.getRefCode(), signUpData.getUseData(), signUpData.getReceiveMarketing());
                return Unit.INSTANCE;
            }
        });

    }

    @Override
    public BehaviorSubject<String> getCredentialInput() {
        return credentialInput;
    }

    @Override
    public CredentialManager.CredentialType getCredentialState() {
        return credentialUtils.getCredentialType() ;
    }

    @Override
    public BehaviorSubject<String> getFirstNameInput() {
        return firstNameInput;
    }

    @Override
    public BehaviorSubject<String> getLastNameInput() {
        return lastNameInput;
    }

    @Override
    public BehaviorSubject<String> getPasswordInput() {
        return passwordInput;
    }

    @Override
    public BehaviorSubject<Boolean> getOptInInput() {
        return optInInput;
    }

    @Override
    public BehaviorSubject<String> getIdInput() {
        return idInput;
    }

    @Override
    public BehaviorSubject<String> getRepeatPasswordInput() {
        return repeatPasswordInput;
    }

    @Override
    public Observable<Boolean> getPasswordsMatch() {
        return passwordsMatch;
    }

    @Override
    public BehaviorSubject<Boolean> getUseDataInput() {
        return useDataInput;
    }

    @Override
    public void submitSignUp() {

        // Takes a snapshot of the current subject values; the id is forwarded as read, with no
        // null default.
        String id = getIdInput().getValue();
        String first = getFirstNameInput().getValue();
        String last = getLastNameInput().getValue();
        String credential = getCredentialInput().getValue();
        String password = getPasswordInput().getValue();
        String repeated = getRepeatPasswordInput().getValue();
        Boolean terms = getUseDataInput().getValue();

        Boolean optIn = getOptInInput().getValue();

        // Null flags become false and null strings become empty, so submitRegistration gets no
        // null for these seven values.
        if (terms == null) terms = false;
        if (optIn == null) optIn = false;

        if (last == null) last = "";
        if (first == null) first = "";
        if (credential == null) credential = "";
        if (password == null) password = "";
        if (repeated == null) repeated = "";

        // Nothing here checks validity; the values go to submitRegistration as they stand.
        parentPresenter.submitRegistration(id, first, last, credential,password, repeated, terms, optIn);

    }

    @Override
    public Observable<Boolean> getFormValid() {
        return formValid;
    }

    @Override
    public SignUpField getFirstInvalidField() {
        // Normalized once and reused for both the credential check and the analytics report below.
        final String creds = credentialUtils.normalizeInput(getCredentialInput().getValue());
        SignUpField field;

            // Checks run in form order and stop at the first failure; for example, a blank last
            // name together with an invalid credential yields LAST_NAME, and null comes back only
            // when every check passes.
            if (!signUpValidationManager.hasNonBlankText(getFirstNameInput().getValue())) {
                field =  SignUpField.FIRST_NAME;
            }
            else if (!signUpValidationManager.hasNonBlankValue(getLastNameInput().getValue())) {
                field =SignUpField.LAST_NAME;
            }
            else if (!(signUpValidationManager.isEmailValid(creds)  )) {
                field =SignUpField.CREDENTIAL;
            }
        else if (!signUpValidationManager.isPasswordValid(getPasswordInput().getValue())) {
            field =    SignUpField.PASSWORD;
        }
            else if (!signUpValidationManager.isPasswordConfirmed(getPasswordInput().getValue(), getRepeatPasswordInput().getValue())) {
            field =    SignUpField.REPEAT_PASS;
        }
            else if (!  Boolean.TRUE.equals(getUseDataInput().getValue())  ) {
            field =    SignUpField.USE_DATA;
            }
            else {
                field = null;
            }

        // Analytics fire only for a CREDENTIAL failure when phone credentials are accepted, on
        // their own or alongside e-mail, and the normalized input is non-blank.
        if (field == SignUpField.CREDENTIAL) {
            // make sure we report problem with phone
            if (credentialUtils.isPhoneOnly() || credentialUtils.isBothTypes()) {
                if (creds != null && !StringsKt.isBlank(creds)) {
                    // Only the result of StringsKt.take applied to the credential and 3 is sent, not the
                    // raw value.
                    AnalyticsTracker.INSTANCE.trackRegistrationInvalidPhone(StringsKt.take(creds,3));
                }
            }
        }
        return  field;
    }
}
