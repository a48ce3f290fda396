/*
 * Singleton action that onLogoutClicked chooses when the OrderBill check reports a user present on
 * the current tab; it makes the view show the logout error dialog.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LogoutErrorAction extends Lambda<Unit> implements Function1<AccountView, Unit> {

    public static final LogoutErrorAction INSTANCE = new LogoutErrorAction();

    public LogoutErrorAction() {
        // One argument: the view.
        super(1);
    }

    @Override
    public Unit invoke(AccountView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("WeakerAccess")
    public final void runOnView(@NotNull AccountView $this$runOnView) {
        $this$runOnView.showLogoutErrorDialog();
    }

}
