/*
 * Singleton view action that startRegistration in LoginPresenter2 hands to runOnView; invoking it
 * calls submitCredential on the given LoginView and returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowResetAction extends Lambda<Unit> implements Function1<LoginView, Unit> {
    public static final ShowResetAction INSTANCE = new ShowResetAction();

    public ShowResetAction() {
        super(1);
    }

    public final void runOnView(LoginView $this$runOnView) {
        // Throws if the view is null, before submitCredential is called.
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.submitCredential();
    }

    @Override
    public Unit invoke(LoginView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }
}
