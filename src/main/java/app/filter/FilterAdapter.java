/*
 * Shows a list of menu filters as checkboxes and reports taps on them. Each row is checked when
 * its filter's id appears in the selected list, and its box icon depends on the current filter
 * type. Changing the selection or the filter type redraws the whole list. Taps are passed to an
 * optional callback, and the adapter never changes the selection by itself.
 */
package app.filter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import app.order.model.MenuFilter;

import app.theme.UiDecorator;

import app.ui.binding.RvItemMenuFilterBinding;

import app.util.AppExtensionsKt;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.elnono.tenants.blueowlcoffee.R;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterAdapter extends BaseAdapter<MenuFilter, FilterAdapter.ViewHolder> {

    /**
     * Inflates the row binding into the given parent and keeps its filter checkbox, so binding a
     * row doesn't look it up again.
     */
    public static final class ViewHolder extends BaseViewHolder<RvItemMenuFilterBinding> {

        public final CheckBox checkBox;

        public ViewHolder(ViewGroup parentView) {
            super(parentView, RvItemMenuFilterBinding::inflate);
            Intrinsics.checkNotNullParameter(parentView, "parentView");

            this.checkBox = getBinding().filterCb;
        }

        public final CheckBox getCheckBox() {
            return checkBox;
        }
    }

    /**
     * May be null, in which case taps do nothing; it is read when the tap happens, so a callback
     * set after binding still takes effect.
     */
    public Function1<? super MenuFilter, Unit> onItemClick;
    public final UiDecorator uiDecorator;
    /**
     * Holds filter ids rather than titles. It starts empty, so no row is checked until a list is
     * set.
     */
    public List<String> selectedNames;
    /**
     * Starts as TAG and selects the checkbox drawable for every row.
     */
    public AttributeType filterType;

    public FilterAdapter(UiDecorator uiDecorator) {
        super(null, 1, null);

        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
        this.selectedNames = CollectionsKt.emptyList();
        this.filterType = AttributeType.TAG;
    }

    public final AttributeType getFilterType() {
        return this.filterType;
    }

    public final Function1<MenuFilter, Unit> getOnItemClick() {
        return (Function1<MenuFilter, Unit>) this.onItemClick;
    }

    public final List<String> getSelectedNames() {
        return this.selectedNames;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the hash of the filter's id string, so two distinct ids can produce
        // the same item id.
        return (long)getItem(position).getId().hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MenuFilter menuFilter = getItem(position);
        holder.getCheckBox().setText((CharSequence)menuFilter.getTitle());
        // A row is checked only if some selected entry equals this filter's id. For example, with
        // selection ["a", "c"], the filters with ids "a" and "c" are checked and one with id "b"
        // is not.
        holder.getCheckBox().setChecked(AppExtensionsKt.anyMatch(this.getSelectedNames(), (Function1<? super String, Boolean>)new IdMatchesPredicate(menuFilter)));
        switch (this.getFilterType()) {
            case TAG: {
                holder.getCheckBox().setButtonDrawable(R.drawable.ic_checkbox_filter);
                break;
            }
            case ALLERGEN: {
                holder.getCheckBox().setButtonDrawable(R.drawable.ic_checkbox_allergen);
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        // A tap only forwards the bound filter. The checked state follows the selection list on
        // the next rebind, for example after the caller calls setSelectedNames.
        holder.itemView.setOnClickListener(view -> {
            Function1<MenuFilter, Unit> onItemClick = this.getOnItemClick();
            if (onItemClick != null) {
                Intrinsics.checkNotNullExpressionValue(menuFilter, "this");
                onItemClick.invoke(menuFilter);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ViewHolder viewHolder = new ViewHolder(parent);
        // Decoration runs once for each created holder, not on every bind, so recycled rows keep
        // it.
        this.uiDecorator.decorate(viewHolder.getCheckBox());
        return viewHolder;
    }

    public final void setFilterType(AttributeType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Setting the current type again skips the full redraw.
        if (value != this.filterType) {
            this.filterType = value;
            this.notifyDataSetChanged();
        }
    }

    public final void setOnItemClick(Function1<? super MenuFilter, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setSelectedNames(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.selectedNames = value;
        // Every call redraws all rows, even when the new list equals the old one.
        this.notifyDataSetChanged();
    }

    // Matches a selected name against the filter's id.
    static final class IdMatchesPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
        final MenuFilter menuFilter;

        IdMatchesPredicate(MenuFilter menuFilter) {
            super(1);
            this.menuFilter = menuFilter;
        }

        @Override
        public final Boolean invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Intrinsics.areEqual(it, this.menuFilter.getId());
        }
    }

}
