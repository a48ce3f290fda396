/*
 * Singleton three-argument function that the login fragment hands to its base class for building
 * TalveFenBinding. invoke takes untyped arguments, casts them, and forwards them to inflate, which
 * delegates to TalveFenBinding.inflate.
 */
package talvefen;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TalveFenBinding;

import kotlin.jvm.functions.Function3;

public final class FragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentInflater INSTANCE = new FragmentInflater();

    public FragmentInflater() {
        super(3, TalveFenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentTalveFenBinding;", 0);
    }

    /**
     * The inflater must be non-null. The parent and attach flag go to TalveFenBinding.inflate
     * unchanged.
     */
    public final TalveFenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TalveFenBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments of the wrong type fail the cast with ClassCastException, and a null Boolean
        // throws when it is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
