package app.preorder.basket;

import al.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemRecentOrderItemBinding;

import zk.q_2;

/**
 * Inflates the row binding, with the three arguments of the binding's inflate method passed
 * straight through.
 */
public final class ItemBindingInflater extends j_2 implements q_2<LayoutInflater, ViewGroup, Boolean, RvItemRecentOrderItemBinding> {
    public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

    public ItemBindingInflater() {
        // The three is the function's arity of layout inflater, parent and attach flag.
        super(3, RvItemRecentOrderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemRecentOrderItemBinding;", 0);
    }

    @Override
    public RvItemRecentOrderItemBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return inflate(p0, p1, p2);
    }

    public final RvItemRecentOrderItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return RvItemRecentOrderItemBinding.inflate(p0, p1, p2);
    }
}
