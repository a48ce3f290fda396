/*
 * Wraps a view binding as a RecyclerView row: the public constructor inflates the binding from the
 * parent's context through the given inflate function, and the private one hands the binding's
 * root to the holder and keeps the binding for getBinding.
 */
package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * A row holder that inflates its binding into the list (not attached; the list adds the row) and
 * keeps it for the adapter.
 */
public abstract class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public BaseViewHolder(ViewGroup parent,
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        this(inflater.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private BaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final VB getBinding() {
        return binding;
    }
}
