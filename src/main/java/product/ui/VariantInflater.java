/*
 * Singleton function object that inflates an InlineProductVariantBinding for VariantViewHolder.
 * invoke() casts and unboxes its three untyped arguments and forwards them to inflate(), which
 * delegates to the binding's static inflate. The constructor passes the arity, owner class and a
 * signature string to FunctionReferenceImpl.
 */
package product.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.InlineProductVariantBinding;

import kotlin.jvm.functions.Function3;

public final class VariantInflater extends FunctionReferenceImpl implements Function3 {
    public static final VariantInflater INSTANCE = new VariantInflater();

    public final InlineProductVariantBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return InlineProductVariantBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object layoutInflater, Object parent, Object attachToParent) {
        // Throws if attachToParent is null or not a Boolean, since it is cast and then unboxed.
        return this.inflate((LayoutInflater)layoutInflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public VariantInflater() {
        super(3, InlineProductVariantBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemInlineProductVariantBinding;", 0);
    }
}
