/*
 * Wraps DialogPreorderOc2BasketQuantityBinding.inflate as a three-argument function object,
 * returned by PreorderOc2BasketQuantityDialog as its view binding inflater. INSTANCE is one shared
 * object with no state.
 */
package app.checkout.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DialogPreorderOc2BasketQuantityBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreorderOc2BasketQuantityBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PreorderOc2BasketQuantityBindingInflater INSTANCE = new PreorderOc2BasketQuantityBindingInflater();

    public PreorderOc2BasketQuantityBindingInflater() {
        // Arity 3, the owning binding class and the name inflate describe the wrapped function to
        // the base class.
        super(3, DialogPreorderOc2BasketQuantityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/DialogPreorderOc2BasketQuantityBinding;", 0);
    }

    public final DialogPreorderOc2BasketQuantityBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return DialogPreorderOc2BasketQuantityBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Untyped call path: casts each argument and unboxes the attach flag, which therefore must
        // not be null.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
