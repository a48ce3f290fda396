/*
 * Function object of one argument that closes the view passed to it; the split presenter hands its
 * shared INSTANCE to runWhenReady once a split succeeds.
 */
package app.bill.factories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseViewAction extends Lambda implements Function1 {
    public static final CloseViewAction INSTANCE = new CloseViewAction();

    public CloseViewAction() {
        // Arity 1, matching the single view argument that invoke takes.
        super(1);
    }

    public final void close(FenroTecView $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.close();
    }

    /**
     * The argument must be a FenroTecView, or the cast throws.
     */
    @Override
    public Object invoke(Object view) {
        close((FenroTecView) view);
        return Unit.INSTANCE;
    }
}
