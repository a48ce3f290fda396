/*
 * Kotlin function reference that inflates ResetPasswordBinding, handed to the fragment base class
 * as its binding inflater through the shared INSTANCE. invoke casts the three untyped arguments
 * and forwards them to inflate, which rejects a null inflater and then delegates to
 * ResetPasswordBinding.inflate.
 */
package auth.passwordreset;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ResetPasswordBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordResetBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PasswordResetBindingInflater INSTANCE = new PasswordResetBindingInflater();

    /**
     * Arity 3, owning class, member name and signature together describe the referenced static
     * inflate method.
     */
    public PasswordResetBindingInflater() {
        super(3, ResetPasswordBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/sampleco/tenants/tenantname/databinding/FragmentResetPasswordBinding;",
                0);
    }

    @Override
    public Object invoke(Object var1, Object var2, Object var3) {
        // A null or non-Boolean third argument fails here on the cast or the unboxing, before any
        // inflation starts.
        return this.inflate(
            (LayoutInflater)var1, (ViewGroup)var2, ((Boolean)var3).booleanValue());
    }

    public final ResetPasswordBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return ResetPasswordBinding.inflate(p1, p2, p3);
    }

}
