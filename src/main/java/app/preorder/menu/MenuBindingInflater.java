/*
 * Function reference to the binding class's static inflate(LayoutInflater, ViewGroup, boolean),
 * which the fragment hands to its base class as the binding inflater. The constructor only records
 * arity 3, the owner class, the name and the signature for reflection.
 */
package app.preorder.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentPreorderMenuOc2Binding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MenuBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MenuBindingInflater INSTANCE = new MenuBindingInflater();

    public MenuBindingInflater() {
        super(3, FragmentPreorderMenuOc2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentPreorderMenuOc2Binding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The generic call casts each argument; a null or non-Boolean third argument fails at the
        // cast or the unboxing.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final FragmentPreorderMenuOc2Binding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentPreorderMenuOc2Binding.inflate(p0, p1, p2);
    }
}
