/*
 * Wraps the static inflate of FragmentRecentOrderItemsBinding as a three-argument Kotlin function
 * object. RecentOrderItemsFragment returns its single INSTANCE from getBindingInflater, so the
 * fragment's base class can build the view binding from a LayoutInflater, a parent and an attach
 * flag.
 */
package app.preorder.basket;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentRecentOrderItemsBinding;

import kotlin.jvm.functions.Function3;

public final class FragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentBindingInflater INSTANCE = new FragmentBindingInflater();

    public FragmentBindingInflater() {
        // The arity of 3 must match invoke, and the owner class, name and signature string only
        // describe the referenced method for Kotlin reflection.
        super(3, FragmentRecentOrderItemsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentRecentOrderItemsBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The third argument is unboxed from Boolean, so passing null there throws a
        // NullPointerException rather than defaulting to false.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final FragmentRecentOrderItemsBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FragmentRecentOrderItemsBinding.inflate(p0, p1, p2);
    }
}
