/*
 * Holds the outcome of an authentication redirect: a success flag, an OpenTarget session and an
 * Intent. All three are fixed at construction and exposed through getters.
 */
package app.redirect;

import android.content.Intent;

import auth.OpenTarget;

public class AuthResult {

    public final OpenTarget session;
    public final boolean success;
    public final Intent intent;

    public AuthResult(boolean success, OpenTarget session, String intentUrl, Intent intent) {
        this.success = success;
        this.session = session;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public OpenTarget getSession() {
        return session;
    }

    public boolean isSuccess() {
        return success;
    }

}
