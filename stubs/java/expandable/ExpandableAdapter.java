package expandable;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.ExpandableItem;
import viewholder.ChildHolder;
import viewholder.GroupHolder;

/**
 * Stand-in for the expandable-list library's adapter (no registry serves the library). The groups
 * list is read live, so a caller that changes it in place and notifies sees the new rows. Each
 * group is one row; an expanded group is followed by its children. Positions given to
 * isGroupExpanded and toggleGroup are flat list positions (a child position means its group).
 */
public abstract class ExpandableAdapter<GVH extends GroupHolder, CVH extends ChildHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 2;
    public static final int TYPE_CHILD = 1;
    private static final String EXPANDED_GROUPS = "expandable.expanded_groups";

    private final List<? extends ExpandableItem> groups;
    private final Set<Integer> expandedGroups = new HashSet<>();

    public ExpandableAdapter(List<? extends ExpandableItem> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableItem group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableItem group);

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] unflatten(int flatPosition) {
        int pos = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == flatPosition) {
                return new int[]{g, -1};
            }
            pos++;
            if (expandedGroups.contains(g)) {
                int count = groups.get(g).getItemCount();
                if (flatPosition < pos + count) {
                    return new int[]{g, flatPosition - pos};
                }
                pos += count;
            }
        }
        return new int[]{-1, -1};
    }

    private int flatPositionOfGroup(int groupIndex) {
        int pos = 0;
        for (int g = 0; g < groupIndex; g++) {
            pos++;
            if (expandedGroups.contains(g)) {
                pos += groups.get(g).getItemCount();
            }
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count++;
            if (expandedGroups.contains(g)) {
                count += groups.get(g).getItemCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableItem group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    public boolean isGroupExpanded(int flatPosition) {
        int group = unflatten(flatPosition)[0];
        return group >= 0 && expandedGroups.contains(group);
    }

    /** Opens or closes the group at the flat position; returns whether it is now expanded. */
    public boolean toggleGroup(int flatPosition) {
        int group = unflatten(flatPosition)[0];
        if (group < 0) {
            return false;
        }
        int groupPosition = flatPositionOfGroup(group);
        int count = groups.get(group).getItemCount();
        if (expandedGroups.remove(group)) {
            notifyItemRangeRemoved(groupPosition + 1, count);
            onGroupToggled(groupPosition, false);
            return false;
        }
        expandedGroups.add(group);
        notifyItemRangeInserted(groupPosition + 1, count);
        onGroupToggled(groupPosition, true);
        return true;
    }

    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private void onGroupToggled(int groupPosition, boolean expanded) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(groupPosition);
        if (holder instanceof GroupHolder) {
            if (expanded) {
                ((GroupHolder) holder).onExpand();
            } else {
                ((GroupHolder) holder).onCollapse();
            }
        }
    }

    /** Keeps which groups are open, so a recreated list opens the same ones. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putIntegerArrayList(EXPANDED_GROUPS, new ArrayList<>(expandedGroups));
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXPANDED_GROUPS)) {
            return;
        }
        expandedGroups.clear();
        expandedGroups.addAll(savedInstanceState.getIntegerArrayList(EXPANDED_GROUPS));
        notifyDataSetChanged();
    }
}
