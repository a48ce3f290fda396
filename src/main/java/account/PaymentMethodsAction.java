/*
 * Singleton action for the PAYMENT_METHODS section; it calls hideProgress, which the fragment
 * implements as a navigation switch.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodsAction extends Lambda<Unit> implements Function1<AccountView, Unit> {

    public static final PaymentMethodsAction INSTANCE = new PaymentMethodsAction();

    public PaymentMethodsAction() {
        // Arity 1; the view is the only argument.
        super(1);
    }

    @Override
    public Unit invoke(AccountView view) {
        runOnView(view);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("WeakerAccess")
    public final void runOnView(@NotNull AccountView $this$runOnView) {
        $this$runOnView.hideProgress();
    }

}
