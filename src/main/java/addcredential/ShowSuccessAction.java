/*
 * Stateless function handed to runOnView that calls showSuccess on the view; invoke casts its
 * argument to AddCredentialView and returns Unit.
 */
package addcredential;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowSuccessAction extends Lambda implements Function1 {
    /**
     * One shared instance suffices because the action holds no state.
     */
    public static final ShowSuccessAction INSTANCE = new ShowSuccessAction();

    public final void applySuccess(AddCredentialView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        view.showSuccess();
    }

    @Override
    public Object invoke(Object p) {
        applySuccess((AddCredentialView)p);
        return Unit.INSTANCE;
    }

    public ShowSuccessAction() {
        super(1);
    }
}
