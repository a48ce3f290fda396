/*
 * Wraps the static inflate method of the activation screen's binding class as a three-argument
 * Kotlin function object, so ActivationFragment can hand it to its base fragment through
 * getBindingInflater. One shared INSTANCE is used, and the untyped invoke unboxes its arguments
 * and forwards them to the typed one.
 */
package app.activation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ActivationFragmentBinding;

import kotlin.jvm.functions.Function3;

public final class ActivationBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ActivationBindingInflater INSTANCE = new ActivationBindingInflater();

    public ActivationBindingInflater() {
        super(3, ActivationFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentActivationBinding;",
                0);
    }

    public final ActivationFragmentBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivationFragmentBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts throw ClassCastException on wrong argument types, and unboxing a null attach
        // flag throws NullPointerException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
