/*
 * Wraps BasketRewardItemBinding.inflate as a three-argument function object, used by
 * RewardViewHolder to inflate each reward row. INSTANCE is one shared object with no state.
 */
package app.checkout.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.BasketRewardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RewardItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RewardItemBindingInflater INSTANCE = new RewardItemBindingInflater();

    public RewardItemBindingInflater() {
        // Arity 3, the owning binding class and the name inflate describe the wrapped function.
        super(3, BasketRewardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/BasketRewardItemBinding;", 0);
    }

    public final BasketRewardItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return BasketRewardItemBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Untyped call path: casts each argument and unboxes the attach flag, which therefore must
        // not be null.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
