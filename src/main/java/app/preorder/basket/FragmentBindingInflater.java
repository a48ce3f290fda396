package app.preorder.basket;

import al.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentRecentOrderItemsBinding;

import zk.q_2;

/**
 * Inflates the fragment binding, passing the layout inflater, parent and attach flag through to
 * the binding.
 */
public final class FragmentBindingInflater extends j_2 implements q_2<LayoutInflater, ViewGroup, Boolean, FragmentRecentOrderItemsBinding> {
    public static final FragmentBindingInflater INSTANCE = new FragmentBindingInflater();

    public FragmentBindingInflater() {
        // The three is the function's arity.
        super(3, FragmentRecentOrderItemsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentRecentOrderItemsBinding;", 0);
    }

    @Override
    public FragmentRecentOrderItemsBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return inflate(p0, p1, p2);
    }

    public final FragmentRecentOrderItemsBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FragmentRecentOrderItemsBinding.inflate(p0, p1, p2);
    }
}
