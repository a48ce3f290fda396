/*
 * Wraps the view-binding inflate call as a three-argument Kotlin function, so a base fragment can
 * inflate OpenOrJoinTabBinding from getBindingInflater without knowing the binding type; the
 * single INSTANCE is shared by every caller.
 */
package app.tabs.starttab;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.OpenOrJoinTabBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class Inflater extends FunctionReferenceImpl implements Function3 {
    public static final Inflater INSTANCE = new Inflater();

    public final OpenOrJoinTabBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is null-checked; the parent group is passed through to the binding
        // unchecked.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return OpenOrJoinTabBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxes the attach flag, so a null third argument throws NullPointerException here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public Inflater() {
        super(3, OpenOrJoinTabBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentOpenOrJoinTabBinding;", 0);
    }
}
