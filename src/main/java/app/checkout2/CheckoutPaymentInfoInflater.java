/*
 * Turns RvItemCheckoutPaymentInfoBinding.inflate into a three-argument Kotlin function object,
 * shared as INSTANCE. invoke casts the untyped LayoutInflater, parent and attach-flag arguments
 * and passes them to the typed inflate.
 */
package app.checkout2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemCheckoutPaymentInfoBinding;

import kotlin.jvm.functions.Function3;

// Function reference to the binding's inflate method, handed to the view holder.
public final class CheckoutPaymentInfoInflater extends FunctionReferenceImpl implements Function3 {
    public static final CheckoutPaymentInfoInflater INSTANCE;

    static {
        INSTANCE = new CheckoutPaymentInfoInflater();
    }

    public CheckoutPaymentInfoInflater() {
        // The arity, owner, name and signature describe the referenced method; inflate below
        // performs the call.
        super(3, RvItemCheckoutPaymentInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemCheckoutPaymentInfoBinding;", 0);
    }

    public final RvItemCheckoutPaymentInfoBinding inflate(final LayoutInflater p0, final ViewGroup p1, final boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RvItemCheckoutPaymentInfoBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(final Object p0, final Object p1, final Object p2) {
        // Unboxing fails if the third argument is null.
        return this.inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
