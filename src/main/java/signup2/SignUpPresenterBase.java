/*
 * Declares what a sign-up presenter offers on top of BaseController bound to SignUpView: getters
 * for the per-field input subjects and the derived streams, the credential type, submission, and
 * lookup of the first invalid field.
 */
package signup2;

import app.injection3.BaseController;
import app.util2.CredentialManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class SignUpPresenterBase extends BaseController<SignUpView> {

    public abstract BehaviorSubject<String> getCredentialInput();
    public abstract CredentialManager.CredentialType getCredentialState();

    public abstract BehaviorSubject<String> getFirstNameInput();
    public abstract BehaviorSubject<String> getLastNameInput();
    public abstract BehaviorSubject<String> getPasswordInput();
    public abstract BehaviorSubject<Boolean> getOptInInput();
    public abstract BehaviorSubject<String> getIdInput();
    public abstract BehaviorSubject<String> getRepeatPasswordInput();
    public abstract Observable<Boolean> getPasswordsMatch();
    public abstract BehaviorSubject<Boolean> getUseDataInput();

    public abstract void submitSignUp();
    public abstract Observable<Boolean> getFormValid();

    /**
     * Returns null when no field is invalid, as SignUpPresenter implements it.
     */
    public abstract SignUpField getFirstInvalidField();

}
