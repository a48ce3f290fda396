/*
 * View action that handleCommonError runs for a PepperError. It shows the error's own message on
 * the view and reads it only when the action runs. The presenter is kept only to reach its
 * resource manager for the fallback text.
 */
package checkout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FallbackErrorAction extends Lambda implements Function1 {
    public final Throwable throwable;
    public final CheckoutPresenter presenter;
    public final int fallbackErrorMessage;

    public FallbackErrorAction(Throwable throwable, CheckoutPresenter presenter, int fallbackErrorMessage) {
        super(1);
        this.throwable = throwable;
        this.presenter = presenter;
        this.fallbackErrorMessage = fallbackErrorMessage;
    }

    public final void showOnView(BaseCheckoutContract.View $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        String message = this.throwable.getMessage();
        // A null message falls back to the string resource fallbackErrorMessage, which
        // handleCommonError$default sets to R.string.error_abstract when asked to.
        if (message == null) {
            message = CheckoutPresenter.access$getResourceManager$p(presenter).getString(fallbackErrorMessage);
            Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(fallbackErrorMessage)");

        }

        $this$runOnView.showError(message);
    }

    @Override
    public Object invoke(Object view) {
        showOnView((BaseCheckoutContract.View) view);
        return Unit.INSTANCE;
    }
}
