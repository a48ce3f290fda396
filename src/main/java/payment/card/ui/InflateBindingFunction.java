/*
 * Kotlin function reference to the binding's static inflate method, kept as one shared INSTANCE so
 * the fragment can inflate its layout through a three-argument function. The untyped invoke casts
 * each argument and unboxes the attach flag, so a wrongly typed argument throws ClassCastException
 * before any inflation.
 */
package payment.card.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RegisterTorbetixCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        super(3, RegisterTorbetixCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentRegisterTorbetixCardBinding;", 0);
    }

    public final RegisterTorbetixCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return RegisterTorbetixCardBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
