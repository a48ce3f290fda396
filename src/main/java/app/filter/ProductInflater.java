package app.filter;

import al.Checks;
import al.FunctionReferenceBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RvItemMenuItemOc2Binding;

import zk.InflaterFunction;

/**
 * A three-argument function that inflates the product row binding. It is passed to
 * ProductViewHolder as its inflater.
 */
public final class ProductInflater extends FunctionReferenceBase implements InflaterFunction {
    public static final ProductInflater INSTANCE = new ProductInflater();

    public ProductInflater() {
        super(3, RvItemMenuItemOc2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMenuItemOc2Binding;", 0);
    }

    public final RvItemMenuItemOc2Binding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Checks.checkParameterNotNull(p0, "p0");
        return RvItemMenuItemOc2Binding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The boolean argument is unboxed, so a null third argument throws a NullPointerException.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
}
