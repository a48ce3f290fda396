/*
 * Enables or disables the binding's add-card button from each Boolean it receives. The fragment
 * subscribes it to the combined validity of the three card fields, so the button follows whether
 * all of them are valid.
 */
package payment.card.ui;

import app.ui.binding.RegisterTorbetixCardBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EnableButtonObserver extends Lambda implements Function1 {
    public final RegisterTorbetixCardBinding binding;

    public EnableButtonObserver(RegisterTorbetixCardBinding registerTorbetixCardBinding) {
        super(1);
        this.binding = registerTorbetixCardBinding;
    }

    public final void enableButton(Boolean enabled) {
        this.binding.addCardBtn.setEnabled(enabled);
    }

    @Override
    public Object invoke(Object value) {
        enableButton((Boolean) value);
        return Unit.INSTANCE;
    }
}
