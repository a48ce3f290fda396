/*
 * A view action that shows a general journey error's message through showRestError. The cast
 * requires a GeneralError, which handleCommonError checks before creating this action.
 */
package bill.presenter;

import kotlin.jvm.internal.Lambda;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class GeneralErrorAction extends Lambda implements Function1 {
    public final Throwable error;

    public final void showGeneralError(BillMainView view) {
        view.showRestError(((BillUseCase.JourneyError.GeneralError) error).getMessage());
    }

    @Override
    public Object invoke(Object view) {
        showGeneralError((BillMainView) view);
        return Unit.INSTANCE;
    }

    public GeneralErrorAction(Throwable error) {
        super(1);
        this.error = error;
    }
}
