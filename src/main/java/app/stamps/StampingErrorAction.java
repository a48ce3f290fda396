/*
 * Singleton function that the presenter passes to runOnView after a failed stamp request. Invoking
 * it casts its argument to StampingView and calls showStampingError.
 */
package app.stamps;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StampingErrorAction extends Lambda implements Function1 {
    public static final StampingErrorAction INSTANCE = new StampingErrorAction();

    public final void showError(StampingView view) {
        view.showStampingError();
    }

    @Override
    public Object invoke(Object view) {
        this.showError((StampingView) view);
        return Unit.INSTANCE;
    }

    public StampingErrorAction() {
        // Arity one matches the single view argument of invoke.
        super(1);
    }
}
