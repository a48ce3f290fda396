/*
 * Lists account sections in a RecyclerView, diffing each new list with SectionDiff and binding
 * each row's title, style and click listener. A row is clickable only when its item is enabled,
 * and a click hands the item to onSectionClicked, which AccountFragment supplies as a
 * SectionSelectionHandler. Stable ids come from the section type, so the type acts as row identity
 * throughout.
 */
package account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.theme.UiDecorator;
import base.BaseAdapter;
import base.BaseViewHolder;
import app.ui.binding.AccountSectionBinding;

import com.elnono.tenants.tenantname.data.model.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SectionsAdapter extends BaseAdapter<NavigationItem, SectionsAdapter.SectionViewHolder> {

    public final UiDecorator uiDecorator;
    public final Function1<NavigationItem, Unit> onSectionClicked;

    public SectionsAdapter(@NotNull UiDecorator uiDecorator, @NotNull Function1<? super NavigationItem, Unit> onSectionClicked) {
        // the item list flagged in the mask takes its default value
        super(new SectionDiff());
        this.uiDecorator = uiDecorator;
        this.onSectionClicked = (Function1<NavigationItem, Unit>) onSectionClicked;
    }

    /**
     * Sections are the same row when their type is; the row is redrawn when its title or enabled
     * state changes.
     */
    public static final class SectionDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback<NavigationItem> {
        @Override
        public boolean areItemsTheSame(@NonNull NavigationItem oldItem, @NonNull NavigationItem newItem) {
            return oldItem.getType() == newItem.getType();
        }

        @Override
        public boolean areContentsTheSame(@NonNull NavigationItem oldItem, @NonNull NavigationItem newItem) {
            return oldItem.isEnabled() == newItem.isEnabled() && java.util.Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    }

    /**
     * Forwards to submitList, so SectionDiff compares the new list with the current one. For
     * example, if only USER_DETAILS changes from enabled to disabled, that row is matched by type
     * and rebound, and it loses its listener.
     */
    public void setItems(java.util.List<NavigationItem> items) {
        submitList(items);
    }

    private void notifySectionClicked(@NonNull NavigationItem accountSection, View view) {
        onSectionClicked.invoke(accountSection);
    }

    /**
     * Ids come from the enum type's hashCode, which matches SectionDiff's identity rule; two items
     * of the same type in one list would share an id, so each type should appear once.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getType().hashCode();
    }

    /**
     * The listener is cleared for disabled rows because holders are recycled; otherwise a row
     * bound earlier to an enabled item would still forward clicks.
     */
    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder viewHolder, int position) {
        NavigationItem accountSection = getItem(position);
        viewHolder.getTitleView().setText(accountSection.getTitle());
        if (accountSection.isEnabled()) {
            uiDecorator.applyClickableStyle(viewHolder.getTitleView());
            viewHolder.itemView.setOnClickListener(view -> notifySectionClicked(accountSection, view));
        } else {
            uiDecorator.applyDefaultStyle(viewHolder.getTitleView());
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows start in the default style; onBindViewHolder switches enabled rows to the clickable
        // style.
        SectionViewHolder viewHolder = new SectionViewHolder(parent);
        uiDecorator.applyDefaultStyle(viewHolder.getTitleView());
        return viewHolder;
    }

    public static final class SectionViewHolder extends BaseViewHolder<AccountSectionBinding> {

        public final TextView titleView;

        public SectionViewHolder(@NonNull ViewGroup parent) {
            super(parent, SectionItemBindingInflater.INSTANCE);
            titleView = getBinding().title;
        }

        public final TextView getTitleView() {
            return titleView;
        }

    }

}
