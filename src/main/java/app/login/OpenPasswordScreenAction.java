/*
 * Non-singleton view action carrying a normalized credential. submitCredentials creates one when
 * the auth method is PASSWORD_VERIFY, and invoking it calls onCredentialReceived on the LoginView
 * with that credential.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenPasswordScreenAction extends Lambda<Unit> implements Function1<LoginView, Unit> {
    /**
     * Fixed at construction; each submission gets its own instance.
     */
    public final String credential;

    public OpenPasswordScreenAction(String credential) {
        super(1);
        this.credential = credential;
    }

    public final void runOnView(LoginView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.onCredentialReceived(credential);
    }

    @Override
    public Unit invoke(LoginView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }
}
