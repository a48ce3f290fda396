/*
 * Adapts the generated login binding's static inflate method to a three-argument Kotlin function,
 * so the base fragment can build the binding from an inflater, a parent and an attach flag.
 */
package app.login;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentLoginBinding;

import kotlin.jvm.functions.Function3;

public final class Inflater extends FunctionReferenceImpl implements Function3 {

    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
        // Records arity 3 and the referenced method's owner, name and signature; invoke does not
        // read these values.
        super(3, FragmentLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentLoginBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxes the attach flag, so a null or non-Boolean third argument throws here before
        // inflation.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentLoginBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentLoginBinding.inflate(p0, parent, attachToParent);
    }
}
