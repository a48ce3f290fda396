/*
 * Wraps DialogPreorderBasketQuantityBinding.inflate as a three-argument function object, returned
 * by PreorderBasketQuantityDialog as its view binding inflater. INSTANCE is one shared object with
 * no state.
 */
package app.checkout.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DialogPreorderBasketQuantityBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreorderBasketQuantityBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PreorderBasketQuantityBindingInflater INSTANCE = new PreorderBasketQuantityBindingInflater();

    public PreorderBasketQuantityBindingInflater() {
        // Arity 3, the owning binding class and the name inflate describe the wrapped function to
        // the base class.
        super(3, DialogPreorderBasketQuantityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/DialogPreorderBasketQuantityBinding;", 0);
    }

    public final DialogPreorderBasketQuantityBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return DialogPreorderBasketQuantityBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Untyped call path: casts each argument and unboxes the attach flag, which therefore must
        // not be null.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
