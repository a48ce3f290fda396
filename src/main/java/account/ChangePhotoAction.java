/*
 * Singleton action that the presenter passes to runWhenReady for photo requests from logged-in
 * users; run on an AccountView, it opens the change-photo dialog.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ChangePhotoAction extends Lambda<Unit> implements Function1<AccountView, Unit> {

    public static final ChangePhotoAction INSTANCE = new ChangePhotoAction();

    public ChangePhotoAction() {
        // Arity 1: the only argument is the view.
        super(1);
    }

    @Override
    public Unit invoke(AccountView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("WeakerAccess")
    public final void runOnView(@NotNull AccountView $this$runOnView) {
        $this$runOnView.showChangePhotoDialog();
    }

}
