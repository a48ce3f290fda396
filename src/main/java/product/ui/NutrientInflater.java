/*
 * Singleton function object that lets generic view-holder code inflate a NutritionValueItemBinding
 * through an untyped three-argument call. invoke() casts and unboxes its arguments and forwards
 * them to inflate(), which delegates to the binding's static inflate. The constructor records the
 * arity, owner class and method signature with FunctionReferenceImpl.
 */
package product.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.NutritionValueItemBinding;

import kotlin.jvm.functions.Function3;

public final class NutrientInflater extends FunctionReferenceImpl implements Function3 {
    public static final NutrientInflater INSTANCE = new NutrientInflater();

    public final NutritionValueItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return NutritionValueItemBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object layoutInflater, Object parent, Object attachToParent) {
        // Throws if attachToParent is null or not a Boolean, since it is cast and then unboxed.
        return this.inflate((LayoutInflater)layoutInflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public NutrientInflater() {
        super(3, NutritionValueItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/NutritionValueItemBinding;", 0);
    }
}
