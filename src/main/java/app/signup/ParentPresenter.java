/*
 * An abstract presenter for the sign-up host and its step screens. The current step sits in a
 * BehaviorSubject, so a step screen that subscribes late still gets it. Restored form data goes
 * out through a PublishSubject, which reaches only subscribers present at that moment, and is also
 * readable through getSignUpData. saveState and restoreState carry the form through a Bundle. The
 * two final methods only forward to abstract ones.
 */
package app.signup;

import android.os.Bundle;

import app.injection3.BaseController;

import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpStep;
import com.elnono.tenants.tenantname.managers.SignUpManager;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import signup.ParentView;

/**
 * The presenter of the sign-up host, shared by its step screens: it holds the current step and the
 * form data, and takes each step's input.
 */
public abstract class ParentPresenter extends BaseController<ParentView> {

    public abstract BehaviorSubject<SignUpStep> getCurrentStep();

    /**
     * Emits form data restored from saved state, so the form can show it again.
     */
    public abstract PublishSubject<SignUpManager.SignUpBodyData> getSignUpDataSubject();

    public abstract SignUpManager.SignUpBodyData getSignUpData();

    public abstract void submitRegistration(String refCode, String firstName, String lastName, String credential,
                                            String password, String repeatPassword, boolean useData, boolean allowMarketing);

    public abstract void submitDateOfBirth(String date);

    public abstract void activate(String activationCode);

    public abstract void submitCredential(String credential, String repeatCredential);

    /**
     * A blank credential starts at the main form; otherwise at activation for that credential.
     */
    public abstract void onPendingCredential(String credential);

    public abstract void goBack();

    public abstract void restoreState(Bundle bundle);

    /**
     * Paired with restoreState; whatever keys one writes, the other must read.
     */
    public abstract void saveState(Bundle outState);

    /**
     * The name the sign-up host passes its pending credential by.
     */
    public final void handlePendingCredential(String credential) {
        onPendingCredential(credential);
    }

    /**
     * The name the sign-up host goes back by.
     */
    public final void navigateBack() {
        goBack();
    }
}
