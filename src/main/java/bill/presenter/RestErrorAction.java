/*
 * A view action that shows a REST error's message. It holds the presenter so it can resolve the
 * fallback string resource through resourceManager when the error has no message.
 */
package bill.presenter;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RestErrorAction extends Lambda implements Function1 {
    public final Throwable error;
    public final BillMainPresenter presenter;
    public final int fallbackErrorMessage;

    public final void showRestError(BillMainView view) {
        String message = error.getMessage();
        // A null message falls back to the localized text for fallbackErrorMessage, which
        // currently is always error_abstract.
        if (message == null) {
            message = presenter.resourceManager.getString(fallbackErrorMessage);
        }
        view.showRestError(message);
    }

    @Override
    public Object invoke(Object view) {
        showRestError((BillMainView) view);
        return Unit.INSTANCE;
    }

    public RestErrorAction(Throwable error, BillMainPresenter presenter, int fallbackErrorMessage) {
        super(1);
        this.error = error;
        this.presenter = presenter;
        this.fallbackErrorMessage = fallbackErrorMessage;
    }
}
