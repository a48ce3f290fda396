package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the expandable-list library's group row holder (no registry serves the library): a
 * tap on the row asks the adapter to open or close the group, which then calls onExpand or
 * onCollapse.
 */
public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnGroupClickListener listener;

    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }

    public GroupHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    public void onExpand() {
    }

    public void onCollapse() {
    }
}
