/*
 * Wraps the static inflate of RvItemRecentOrderItemBinding as a three-argument Kotlin function
 * object. RecentOrderAdapter.ItemViewHolder hands INSTANCE to BaseViewHolder, which uses it to
 * inflate each row's binding.
 */
package app.preorder.basket;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemRecentOrderItemBinding;

import kotlin.jvm.functions.Function3;

public final class ItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

    public ItemBindingInflater() {
        super(3, RvItemRecentOrderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemRecentOrderItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The attach flag is unboxed from Boolean, so a null third argument throws a
        // NullPointerException instead of acting as false.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final RvItemRecentOrderItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return RvItemRecentOrderItemBinding.inflate(p0, p1, p2);
    }
}
