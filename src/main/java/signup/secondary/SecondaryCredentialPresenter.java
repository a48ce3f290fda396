package signup.secondary;

import app.injection3.BaseController;

import io.reactivex.Observable;

/**
 * Presenter contract for the screen where the user enters a credential and types it again to
 * confirm.
 */
public abstract class SecondaryCredentialPresenter extends BaseController<Object> {


    /**
     * Observe if repeat credential is empty or matches first one.
     */
    abstract public Observable<Boolean> observeCredentialsMatch();

    /**
     * Called when credential was typed by user. Normalizes it and sets the result as the
     * current credential.
     */
    abstract public void onCredentialChanged(String credential);

    /**
     * Called when repeat credential was typed by user. Normalizes it and sets the result as the
     * current repeat credential.
     */
    abstract public void onRepeatCredentialChanged(String repeatCredential);

    /**
     * Passes the credential and the repeated credential to the parent presenter.
     */
    abstract public void onSubmit();
}
