/*
 * Adapts the recent-order binding's static inflate method into a three-argument Kotlin function,
 * so that OrderViewHolder can pass it to its holder base class. The single INSTANCE is shared by
 * every order holder.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemMenuRecentOrdersBinding;

import kotlin.jvm.functions.Function3;

public final class OrderInflater extends FunctionReferenceImpl implements Function3 {
    public static final OrderInflater INSTANCE = new OrderInflater();

    public OrderInflater() {
        // The arguments are the arity, the owner class, the method name and the method signature,
        // which together describe the referenced inflate for Kotlin's function-reference metadata.
        super(3, RvItemMenuRecentOrdersBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMenuRecentOrdersBinding;", 0);
    }

    public final RvItemMenuRecentOrdersBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RvItemMenuRecentOrdersBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The raw arguments are cast, and the flag is unboxed from Boolean, so a null third
        // argument throws.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
