/*
 * Adapts the product-row binding's static inflate method into a three-argument Kotlin function, so
 * that ProductViewHolder can pass it to its holder base class. The single INSTANCE is shared by
 * every product holder.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemMenuItemOc2Binding;

import kotlin.jvm.functions.Function3;

public final class ProductInflater extends FunctionReferenceImpl implements Function3 {
    public static final ProductInflater INSTANCE = new ProductInflater();

    public ProductInflater() {
        // The arguments are the arity, the owner class, the method name and the method signature,
        // which together describe the referenced inflate for Kotlin's function-reference metadata.
        super(3, RvItemMenuItemOc2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMenuItemOc2Binding;", 0);
    }

    public final RvItemMenuItemOc2Binding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RvItemMenuItemOc2Binding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The raw arguments are cast, and the flag is unboxed from Boolean, so a null third
        // argument throws.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
