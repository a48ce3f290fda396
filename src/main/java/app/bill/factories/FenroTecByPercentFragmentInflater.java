/*
 * Three-argument function object wrapping the view binding's static inflate, which the fragment
 * hands out as its binding inflater. invoke unboxes the arguments, casting the third to Boolean,
 * and calls inflate5, which null-checks only the LayoutInflater; the parent ViewGroup is passed
 * through and may be null.
 */
package app.bill.factories;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentFenroTecByPercentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FenroTecByPercentFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final FenroTecByPercentFragmentInflater INSTANCE = new FenroTecByPercentFragmentInflater();

    public final FragmentFenroTecByPercentBinding inflate5(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentFenroTecByPercentBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return inflate5((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

    public FenroTecByPercentFragmentInflater() {
        // Arity 3 plus the binding class, method name and signature identify the wrapped inflate
        // for this function reference.
        super(3, FragmentFenroTecByPercentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentFenroTecByPercentBinding;", 0);
    }
}
