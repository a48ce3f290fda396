/*
 * Singleton function object that inflates a NutritionItemBinding for the outer nutrition rows.
 * invoke() casts and unboxes its three untyped arguments and forwards them to inflate(), which
 * delegates to the binding's static inflate. The constructor registers the arity, owner class and
 * signature with FunctionReferenceImpl.
 */
package product.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.NutritionItemBinding;

import kotlin.jvm.functions.Function3;

public final class NutritionInflater extends FunctionReferenceImpl implements Function3 {
    public static final NutritionInflater INSTANCE = new NutritionInflater();

    public final NutritionItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return NutritionItemBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object layoutInflater, Object parent, Object attachToParent) {
        // A null or non-Boolean third argument throws during the cast or unboxing.
        return this.inflate((LayoutInflater)layoutInflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public NutritionInflater() {
        super(3, NutritionItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/NutritionItemBinding;", 0);
    }
}
