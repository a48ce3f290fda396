package app.diff;

import androidx.recyclerview.widget.DiffUtil;

public final class NeverChangedDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean a(T first, T second) {
        return false;
    }

    @Override
    public boolean b(T first, T second) {
        return false;
    }
}
