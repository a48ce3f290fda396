/*
 * Adapts the binding's static inflate method into a three-argument function object, so code
 * holding a generic inflater function can build this fragment's view binding from an inflater, an
 * optional parent and an attach flag.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentNativeBinding;

import kotlin.jvm.functions.Function3;

public final class FragmentNativeBindingInflater extends FunctionReferenceImpl implements Function3 {
  /**
   * Shared instance that the fragment's getBindingInflater returns.
   */
  public static final FragmentNativeBindingInflater INSTANCE = new FragmentNativeBindingInflater();

  /**
   * Only the inflater is checked for null; the parent may be null.
   */
  public final FragmentNativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    Intrinsics.checkNotNullParameter(layoutInflater, "p0");
    return FragmentNativeBinding.inflate(layoutInflater, viewGroup, attachToParent);
  }

  public FragmentNativeBindingInflater() {
    // Describes the reference target: three parameters, the owning binding class, and the method's
    // name and signature.
    super(3, FragmentNativeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentNativeBinding;", 0);
  }

  @Override
  public Object invoke(Object inflater, Object parent, Object attach) {
    // A null attach value fails on unboxing, and an argument of the wrong type fails on its cast.
    return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attach).booleanValue());
  }
}
