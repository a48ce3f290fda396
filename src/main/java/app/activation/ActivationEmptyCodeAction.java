/*
 * Stateless callback that ActivationPresenterImpl passes to runOnView when the submitted code is
 * blank; it tells the given ActivationView to show its empty-code error, and the untyped invoke
 * casts its argument and returns Unit to satisfy Function1.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivationEmptyCodeAction extends Lambda implements Function1 {
    public static final ActivationEmptyCodeAction INSTANCE = new ActivationEmptyCodeAction();

    public ActivationEmptyCodeAction() {
        super(1);
    }

    public final void invoke(ActivationView activationView) {
        Intrinsics.checkNotNullParameter(activationView, "$this$runOnView");
        activationView.showEmptyCodeError();
    }

    @Override
    public Object invoke(Object view) {
        invoke((ActivationView) view);
        return Unit.INSTANCE;
    }
}
