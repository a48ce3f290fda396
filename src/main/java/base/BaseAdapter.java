/*
 * Base for the list adapters: rows are handed over with setItems or submitItems and diffed by
 * ListAdapter with the given callback, or with plain equals through the defaults constructor. Rows
 * are read back by position with getItem or getItemAt.
 */
package base;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are diffed by the given callback; the adapters read their rows back
 * by position through getItem.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected BaseAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /**
     * The constructor with the callback left out (bit 1 of the mask): rows are compared by
     * equality, e.g. super(null, 1, null).
     */
    protected BaseAdapter(DiffUtil.ItemCallback<T> diffCallback, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Using equals for both checks means any change in a row's value shows up as a removed row
        // plus an inserted one, never as a content update.
        this((mask & 1) != 0 ? new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.equals(newItem);
            }
        } : diffCallback);
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    public T getItemAt(int position) {
        return getItem(position);
    }

    /** Replaces the rows with a copy of the given list (null clears them). */
    public void setItems(List<T> items) {
        // ListAdapter ignores a resubmitted list that is the same instance as its current one and
        // diffs in the background, so a fresh copy makes edits to the caller's list show up and
        // keeps later edits out of a running diff.
        submitList(items == null ? null : new ArrayList<T>(items));
    }

    public void submitItems(List<T> items) {
        setItems(items);
    }
}
