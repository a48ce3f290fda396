/*
 * Stateless view action that handleCommonError runs when the user declines the tip confirmation in
 * validateCheckout. It scrolls the checkout view to the tip section.
 */
package checkout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TipUpdateRequestedAction extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the action holds no state.
     */
    public static final TipUpdateRequestedAction INSTANCE = new TipUpdateRequestedAction();

    public final void showOnView(BaseCheckoutContract.View $this$runOnView) {
        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
        $this$runOnView.scrollToTips();
    }

    @Override
    public Object invoke(Object view) {
        showOnView((BaseCheckoutContract.View) view);
        return Unit.INSTANCE;
    }

    public TipUpdateRequestedAction() {
        super(1);
    }
}
