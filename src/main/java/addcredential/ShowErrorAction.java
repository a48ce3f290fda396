/*
 * Function handed to runOnView: invoke casts its argument to AddCredentialView and calls showError
 * with the stored throwable's message, then returns Unit.
 */
package addcredential;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowErrorAction extends Lambda implements Function1 {
    public final Throwable error;

    public ShowErrorAction(Throwable error) {
        super(1);
        this.error = error;
    }

    public final void applyError(AddCredentialView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        // A throwable without a message passes null.
        view.showError(error.getMessage());
    }

    @Override
    public Object invoke(Object p) {
        applyError((AddCredentialView) p);
        return Unit.INSTANCE;
    }
}
