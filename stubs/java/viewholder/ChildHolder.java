package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the expandable-list library's child row holder (no registry serves the library).
 */
public class ChildHolder extends RecyclerView.ViewHolder {

    public ChildHolder(View itemView) {
        super(itemView);
    }
}
