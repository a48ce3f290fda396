/*
 * Shows the given drawable at the right end of an EditText while each Boolean it receives is true,
 * and removes it when false. The Kotlin Function1 bridge unboxes the value and returns Unit.
 */
package payment.card.ui;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DrawableTintObserver extends Lambda implements Function1 {
    public final EditText editText;
    public final Drawable drawable;

    public DrawableTintObserver(EditText editText, Drawable drawable) {
        super(1);
        this.editText = editText;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isValid) {
        this.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, isValid ? this.drawable : null, null);
    }
}
