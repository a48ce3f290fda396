/*
 * Wraps the static inflate method of MultiSelectOptionBinding2 as a three-argument Kotlin function
 * object. ModifierOptionAdapter's row holder hands it to BaseViewHolder, which calls it with an
 * inflater, a parent and an attach flag. The shared instance holds no state.
 */
package app.ui.modifiers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MultiSelectOptionBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final ModifierBindingFactory instance = new ModifierBindingFactory();

    public ModifierBindingFactory() {
        super(3, MultiSelectOptionBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMultiSelectOptionOc1Binding;", 0);
    }

    public final MultiSelectOptionBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MultiSelectOptionBinding2.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments and unboxes the flag. A third argument that is null or not a
        // Boolean fails here with a cast or unboxing exception.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
