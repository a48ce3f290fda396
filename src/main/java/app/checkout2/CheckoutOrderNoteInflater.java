/*
 * Wraps RvItemCheckoutOrderNoteBinding.inflate as a three-argument Kotlin function object and
 * exposes it as one shared INSTANCE. invoke casts its untyped arguments to a LayoutInflater, a
 * parent ViewGroup and a Boolean attach flag, then forwards them to inflate.
 */
package app.checkout2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemCheckoutOrderNoteBinding;

import kotlin.jvm.functions.Function3;

// Function reference to the binding's inflate method, handed to the view holder.
public final class CheckoutOrderNoteInflater extends FunctionReferenceImpl implements Function3 {
    public static final CheckoutOrderNoteInflater INSTANCE;

    static {
        INSTANCE = new CheckoutOrderNoteInflater();
    }

    public CheckoutOrderNoteInflater() {
        // Arity 3 plus the owner class, method name and signature identify the referenced method;
        // the call itself is made in inflate below.
        super(3, RvItemCheckoutOrderNoteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemCheckoutOrderNoteBinding;", 0);
    }

    public final RvItemCheckoutOrderNoteBinding inflate(final LayoutInflater p0, final ViewGroup p1, final boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RvItemCheckoutOrderNoteBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(final Object p0, final Object p1, final Object p2) {
        // A null third argument fails when the Boolean is unboxed.
        return this.inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
