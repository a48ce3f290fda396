/*
 * Inflates FragmentUserDetailsBinding and exposes that as a three-argument Kotlin function object.
 * UserDetailsFragment returns its single INSTANCE from getBindingInflater. The untyped invoke
 * casts its arguments and delegates to the typed inflate.
 */
package profile.edit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentUserDetailsBinding;

import kotlin.jvm.functions.Function3;

public final class UserDetailsInflater extends FunctionReferenceImpl implements Function3 {
    public static final UserDetailsInflater INSTANCE = new UserDetailsInflater();

    public final FragmentUserDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentUserDetailsBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so passing null here throws a
        // NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public UserDetailsInflater() {
        // The arguments are the arity, three, then the owning class, the function name and its JVM
        // signature, and flags set to zero.
        super(3, FragmentUserDetailsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentUserDetailsBinding;",
                0);
    }
}
