package payment.card.ui;

import app.ui.binding.RegisterTorbetixCardBinding;

import core.Unit;

import functions.Function1;

import runtime.LambdaBase;

/**
 * Enables the add button from the combined validity stream. It holds the binding, so it must not
 * outlive the view.
 */
public final class EnableButtonObserver extends LambdaBase implements Function1 {
    public final RegisterTorbetixCardBinding binding;

    public EnableButtonObserver(RegisterTorbetixCardBinding registerTorbetixCardBinding) {
        super(1);
        this.binding = registerTorbetixCardBinding;
    }

    public final void enableButton(Boolean enabled) {
        // A null value would fail on unboxing when passed to setEnabled.
        this.binding.addCardBtn.setEnabled(enabled);
    }

    @Override
    public Object invoke(Object value) {
        enableButton((Boolean) value);
        return Unit.INSTANCE;
    }
}
