package app.preorder.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnono.tenants.tenantname.databinding.FragmentPreorderMenuOc2Binding;

import functions.Function3;

import internal.FunctionReferenceImpl;
import internal.Intrinsics;

/**
 * Function reference to FragmentPreorderMenuOc2Binding.inflate with arity 3, handed to
 * BaseFragment to inflate this screen's binding.
 */
public final class MenuBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentPreorderMenuOc2Binding> {
    public static final MenuBindingInflater INSTANCE = new MenuBindingInflater();

    public MenuBindingInflater() {
        super(3, FragmentPreorderMenuOc2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentPreorderMenuOc2Binding;", 0);
    }

    @Override
    public FragmentPreorderMenuOc2Binding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the attach flag; a null Boolean here throws.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    /**
     * Only the inflater is null-checked; the parent may be null.
     */
    public final FragmentPreorderMenuOc2Binding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentPreorderMenuOc2Binding.inflate(p0, p1, p2);
    }
}
