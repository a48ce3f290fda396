/*
 * Turns the binding class's static three-argument inflate method into a Kotlin three-argument
 * function object. A fragment can then hand that object over as its binding inflater, and callers
 * share the one INSTANCE.
 */
package app.preorder.checkout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentPreorderCheckoutBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflateCheckoutBinding
    extends FunctionReferenceImpl
    implements Function3
{
    public static final InflateCheckoutBinding INSTANCE = new InflateCheckoutBinding();

    public InflateCheckoutBinding() {
        super(3, FragmentPreorderCheckoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentPreorderCheckoutBinding;", 0);
    }

    public final FragmentPreorderCheckoutBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
        return FragmentPreorderCheckoutBinding.inflate(p1, p2, p3);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // This untyped entry point casts its arguments to an inflater, a parent group and a
        // Boolean. Passing a null flag would fail when it is unboxed to boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
