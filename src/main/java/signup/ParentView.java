/*
 * Callbacks a sign-up presenter uses to drive the host screen: messages, dialogs, progress, the
 * pending-account question, the intent extras and the host activity itself.
 */
package signup;

import android.app.Activity;

import app.injection3.BaseView;

import io.reactivex.Single;

/**
 * The sign-up host (SignUpActivity) as the parent presenter and the step screens see it.
 */
public interface ParentView extends BaseView {

    void showMessage(String message);

    void setMessageText(String message);

    void showFormIncompleteDialog();

    /**
     * Asks whether the activation code of an account still pending for this credential should be
     * sent again; emits the answer.
     */
    Single<Boolean> requestPendingAccountConfirmation(String pendingCredential);

    void passIntentExtras();

    Activity getActivityInstance();

    void onDismissed();

    void hideProgress();

    /**
     * The account is activated (and its second credential added when the tenant takes both).
     */
    void onSignUpCompleted();
}
