/*
 * Singleton view action: invoking it with a LoginView calls showFormIncompleteDialog and returns
 * Unit. submitCredentials in LoginPresenter2 hands it to runOnView when the password is blank.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPasswordAction extends Lambda<Unit> implements Function1<LoginView, Unit> {
    public static final EmptyPasswordAction INSTANCE = new EmptyPasswordAction();

    public EmptyPasswordAction() {
        // Arity 1 tells the Lambda base that this function takes one argument, the view.
        super(1);
    }

    public final void runOnView(LoginView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.showFormIncompleteDialog();
    }

    @Override
    public Unit invoke(LoginView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }
}
