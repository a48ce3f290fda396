/*
 * A view action that shows a fatal journey error's message in a dialog the view can close. The
 * cast requires a FatalError; handleCommonError creates this action only after that instanceof
 * check.
 */
package bill.presenter;

import kotlin.jvm.internal.Lambda;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FatalErrorAction extends Lambda implements Function1 {
    public final Throwable error;

    public final void showFatalError(BillMainView view) {
        view.showRestErrorWithClose(((BillUseCase.JourneyError.FatalError) error).getMessage());
    }

    @Override
    public Object invoke(Object view) {
        showFatalError((BillMainView) view);
        return Unit.INSTANCE;
    }

    public FatalErrorAction(Throwable error) {
        super(1);
        this.error = error;
    }
}
