/*
 * Wraps the static inflate method of QuantityOptionItemBinding as a three-argument Kotlin function
 * object. QuantityViewHolder passes it to BaseViewHolder, which calls it with an inflater, a
 * parent and an attach flag to build counter rows. The shared instance holds no state.
 */
package app.ui.modifiers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.QuantityOptionItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class QuantityBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final QuantityBindingFactory instance = new QuantityBindingFactory();

    public QuantityBindingFactory() {
        super(3, QuantityOptionItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemQuantitySelectOptionBinding;", 0);
    }

    public final QuantityOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return QuantityOptionItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments and unboxes the flag. A third argument that is null or not a
        // Boolean fails here with a cast or unboxing exception.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
