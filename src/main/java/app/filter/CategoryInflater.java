/*
 * Adapts the category-row binding's static inflate method into a three-argument Kotlin function,
 * so that CategoryViewHolder can hand it to its holder base class. The single INSTANCE is shared
 * by every category holder.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemMenuCategoryOc2Binding;

import kotlin.jvm.functions.Function3;

public final class CategoryInflater extends FunctionReferenceImpl implements Function3 {
    public static final CategoryInflater INSTANCE = new CategoryInflater();

    public CategoryInflater() {
        // The arguments are the arity, the owner class, the method name and the method signature,
        // which together describe the referenced inflate for Kotlin's function-reference metadata.
        super(3, RvItemMenuCategoryOc2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMenuCategoryOc2Binding;", 0);
    }

    public final RvItemMenuCategoryOc2Binding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RvItemMenuCategoryOc2Binding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The raw arguments are cast, and the flag is unboxed from Boolean, so a null third
        // argument throws.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
