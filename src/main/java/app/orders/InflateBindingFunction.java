/*
 * Wraps BillUserItemBinding.inflate as a Kotlin three-argument function object, shared as one
 * INSTANCE, so a holder base class can inflate rows without knowing the binding type.
 */
package app.orders;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.BillUserItemBinding;

import kotlin.jvm.functions.Function3;

// Function reference to the binding's inflate method, passed to the view holder.
public final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        // The arity of 3 plus the owner class, name and signature let Kotlin compare and print
        // this reference like other function references.
        super(3, BillUserItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemBillUserBinding;", 0);
    }

    public final BillUserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return BillUserItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Each argument is cast. A null third argument fails when the Boolean is unboxed, and
        // wrong types throw ClassCastException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
    }
}
