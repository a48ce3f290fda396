/*
 * Contract for a presenter that adds a credential: streams for the current step, progress and
 * countdown, input checks for credential and token, and calls to request, resend and apply an
 * activation code.
 */
package addcredential;

import app.injection3.BaseController;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class AddCredentialBase extends BaseController<AddCredentialView> {
    public abstract Observable<Integer> getCurrentStep();

    public abstract Observable<Boolean> getProgressState();

    public abstract BehaviorSubject<Integer> countdownSubject();

    public abstract void setStep(int step);

    public abstract boolean isValidCredential(String credential);

    public abstract boolean isTokenValid(String token);

    public abstract void activate(String token);

    public abstract void requestActivationCode(String credential);

    public abstract void resendCodeIfNeeded();
}
