/*
 * Kotlin function reference to FragmentMarkdownBinding.inflate, which the fragment hands to its
 * base class as the binding inflater. invoke takes three untyped arguments, casts them to a layout
 * inflater, a parent view group and an attach flag, and delegates to the generated inflate method.
 */
package app.markdown;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentMarkdownBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MarkdownFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final MarkdownFragmentInflater INSTANCE = new MarkdownFragmentInflater();

    public MarkdownFragmentInflater() {
        // Passes an arity of 3, the owner class, the method name and its JVM signature, which
        // describe this reference to the Kotlin runtime.
        super(3, FragmentMarkdownBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentMarkdownBinding;", 0);
    }

    public final FragmentMarkdownBinding inflate64(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FragmentMarkdownBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public Object invoke(Object t, Object u, Object v) {
        // The third argument is unboxed from Boolean, so passing null there throws a
        // NullPointerException.
        return inflate64((LayoutInflater) t, (ViewGroup) u, (Boolean) v);
    }
}
