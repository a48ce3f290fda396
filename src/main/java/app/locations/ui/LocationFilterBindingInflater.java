/*
 * Wraps LocationFilterItemBinding.inflate as a three-argument function object, so BaseViewHolder
 * can inflate a filter row without knowing the binding type. INSTANCE is the shared object that
 * the adapter's holders pass in.
 */
package app.locations.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LocationFilterItemBinding;

import kotlin.jvm.functions.Function3;

public final class LocationFilterBindingInflater extends FunctionReferenceImpl implements Function3 {

  public final LocationFilterItemBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
    Intrinsics.checkNotNullParameter(p1, "p0");
    return LocationFilterItemBinding.inflate(p1, p2, p3);
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // Arguments arrive untyped and are cast in order; a null third argument fails when it is
    // unboxed.
    return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
  }

  public static final LocationFilterBindingInflater INSTANCE = new LocationFilterBindingInflater();

    public LocationFilterBindingInflater() {
        super(3, LocationFilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemLocationFilterBinding;", 0);
    }


}
