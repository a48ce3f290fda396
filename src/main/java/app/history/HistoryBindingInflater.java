/*
 * Wraps the static inflate method of the history screen's binding class as a three-argument Kotlin
 * function object, which HistoryFragment returns from getBindingInflater. One shared INSTANCE is
 * used, and the untyped invoke unboxes its arguments and forwards them to the typed one.
 */
package app.history;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.HistoryFragmentBinding;

import kotlin.jvm.functions.Function3;

public final class HistoryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HistoryBindingInflater INSTANCE = new HistoryBindingInflater();

    public HistoryBindingInflater() {
        super(3, HistoryFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentHistoryBinding;",
                0);
    }

    public final HistoryFragmentBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return HistoryFragmentBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts throw ClassCastException on wrong argument types, and unboxing a null attach
        // flag throws NullPointerException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
