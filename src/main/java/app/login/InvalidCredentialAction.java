/*
 * Singleton view action that submitCredentials in LoginPresenter2 hands to runOnView when the
 * normalized credential fails isValidInput. Invoking it calls showFormIncompleteDialog on the
 * given LoginView and returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidCredentialAction extends Lambda<Unit> implements Function1<LoginView, Unit> {
    public static final InvalidCredentialAction INSTANCE = new InvalidCredentialAction();

    public InvalidCredentialAction() {
        super(1);
    }

    public final void runOnView(LoginView $this$runOnView) {
        // Throws if the view is null, before any view method is called.
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.showFormIncompleteDialog();
    }

    @Override
    public Unit invoke(LoginView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }
}
