/*
 * Singleton action that onLogoutClicked chooses when the OrderBill check is false; it makes the
 * view show the logout confirmation dialog.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LogoutConfirmAction extends Lambda<Unit> implements Function1<AccountView, Unit> {

    public static final LogoutConfirmAction INSTANCE = new LogoutConfirmAction();

    public LogoutConfirmAction() {
        // Arity 1 for the view argument.
        super(1);
    }

    @Override
    public Unit invoke(AccountView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }

    public final void runOnView(@NotNull AccountView $this$runOnView) {
        $this$runOnView.showLogoutDialog();
    }

}
