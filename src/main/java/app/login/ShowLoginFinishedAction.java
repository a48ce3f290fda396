/*
 * Singleton view action run after a successful login: onLoginSuccess hands it to runOnView, and
 * invoking it calls handleIncomingIntent on the LoginView.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLoginFinishedAction extends Lambda<Unit> implements Function1<LoginView, Unit> {
    public static final ShowLoginFinishedAction INSTANCE = new ShowLoginFinishedAction();

    public ShowLoginFinishedAction() {
        super(1);
    }

    /**
     * Throws if the view is null; otherwise it delegates straight to the view and returns nothing.
     */
    public final void runOnView(LoginView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.handleIncomingIntent();
    }

    @Override
    public Unit invoke(LoginView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }
}
