/*
 * Matches items by equals yet reports their contents as always different, so every matched item is
 * rebound on each diff.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

public final class NeverChangedDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T first, T second) {
        return first.equals(second);
    }

    @Override
    public boolean areContentsTheSame(T first, T second) {
        return false;
    }
}
