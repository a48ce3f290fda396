/*
 * Singleton view action that the presenter queues when the code or password is blank. Running it
 * on a TalveFenView opens the incomplete-form dialog.
 */
package talvefen;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowIncompleteDialogAction extends Lambda implements Function1 {
    public static final ShowIncompleteDialogAction INSTANCE = new ShowIncompleteDialogAction();

    public ShowIncompleteDialogAction() {
        super(1);
    }

    public final void invokeOnView(TalveFenView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        view.showIncompleteFormDialog();
    }

    @Override
    public Object invoke(Object view) {
        invokeOnView((TalveFenView) view);
        // Returns Unit only to satisfy Function1, since the action produces nothing.
        return Unit.INSTANCE;
    }
}
