/*
 * A Kotlin function reference that lets generic fragment code inflate
 * FragmentFenroTecByItemBinding through a plain three-argument function; the by-item fragment
 * hands out the shared INSTANCE from getBindingInflater.
 */
package app.caldatec;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentFenroTecByItemBinding;

import kotlin.jvm.functions.Function3;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentFenroTecByItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentFenroTecByItemBinding;", 0);
    }

    public final FragmentFenroTecByItemBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // The inflater must not be null and fails with the name "p0"; the parent passes straight
        // through to inflate.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentFenroTecByItemBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The third argument is unboxed, so a null Boolean throws here, and arguments of the wrong
        // type fail the casts.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }
}
