/*
 * Wraps DialogBarcodeBinding.inflate as a three-argument function object, which BarcodeDialog
 * returns as its view binding inflater. One shared, stateless INSTANCE serves every call.
 */
package app.checkout.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DialogBarcodeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BarcodeDialogInflater extends FunctionReferenceImpl implements Function3 {
    public static final BarcodeDialogInflater INSTANCE = new BarcodeDialogInflater();

    public BarcodeDialogInflater() {
        // Describes the wrapped function to the base class: arity 3, the owning binding class and
        // the method name inflate.
        super(3, DialogBarcodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/DialogBarcodeBinding;", 0);
    }

    public final DialogBarcodeBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return DialogBarcodeBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Untyped call path: each argument is cast back to inflater, parent and attach flag. The
        // Boolean is unboxed, so it must not be null.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
