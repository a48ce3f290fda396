/*
 * Shows the selectable location filters as rows, each with a title and a check box. The
 * constructor hands DIFF_CALLBACK to BaseAdapter. UiDecorator styles each view holder once, when
 * it is created. Each bind fills a row from one SelectableFilter and wires a row click to the
 * optional listener. The adapter keeps no selection state of its own; the check mark only reflects
 * what each bound item reports.
 */
package app.locations.ui;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.checkout.ui.LocationsFilterDialog;
import app.theme.UiDecorator;
import app.ui.binding.LocationFilterItemBinding;

public final class LocationFilterAdapter extends BaseAdapter<LocationsFilterDialog.SelectableFilter, LocationFilterAdapter.FilterViewHolder> {
  /**
   * Rows count as the same item when their filters have equal labels, and as unchanged when
   * Intrinsics.areEqual finds the items equal. A row whose filter keeps its label is therefore
   * updated in place rather than removed and reinserted.
   */
  public static final DiffUtil.ItemCallback<LocationsFilterDialog.SelectableFilter> DIFF_CALLBACK = new DiffUtil.ItemCallback<LocationsFilterDialog.SelectableFilter>() {
    @Override
    public boolean areContentsTheSame(LocationsFilterDialog.SelectableFilter oldItem,
        LocationsFilterDialog.SelectableFilter newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(LocationsFilterDialog.SelectableFilter oldItem,
        LocationsFilterDialog.SelectableFilter newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.getFilterValue().getLabel(), newItem.getFilterValue().getLabel());
    }
  };

  static {
    // Creates a Companion and discards it; it holds no state.
    new Companion(null);
  }

  public final UiDecorator uiDecorator;

  public final LocationFilterAdapter.OnFilterClickListener listener;

  public LocationFilterAdapter(UiDecorator uiDecorator,
      LocationFilterAdapter.OnFilterClickListener listener) {
    super(DIFF_CALLBACK);
    Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
    this.uiDecorator = uiDecorator;
    // The listener may be null, in which case row clicks do nothing.
    this.listener = listener;
  }

  @Override
  public LocationFilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LocationFilterAdapter.FilterViewHolder holder = new LocationFilterAdapter.FilterViewHolder(parent);
    // Styling happens here, once per holder, because a recycled holder keeps it across later
    // binds.
    uiDecorator.applyTextAndLinkColors(holder.getTitleView());
    uiDecorator.styleCompoundButton(holder.getCheckBox());
    return holder;
  }

  @Override
  public void onBindViewHolder(LocationFilterAdapter.FilterViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    LocationsFilterDialog.SelectableFilter item = getItem(position);
    final LocationFilter filter = item.getFilterValue();
    boolean isSelected = item.isChecked();
    // The title comes from the string resource, not from the label field.
    holder.getTitleView().setText(filter.getLabelResId());
    holder.getCheckBox().setChecked(isSelected);
    // The click only reports the filter and does not tick the box. The row changes only when new
    // items are bound.
    holder.itemView.setOnClickListener((view) -> {
      OnFilterClickListener clickListener = this.listener;
      if (clickListener != null) {
        clickListener.onFilterSelected(filter);
      }
    });
  }

  public interface OnFilterClickListener {
    void onFilterSelected(LocationFilter filter);
  }

  public static final class FilterViewHolder extends BaseViewHolder<LocationFilterItemBinding> {
    public final TextView titleView;

    public final CheckBox checkBox;

    public final TextView getTitleView() {
      return this.titleView;
    }

    public final CheckBox getCheckBox() {
      return this.checkBox;
    }

    /**
     * Inflates the row through LocationFilterBindingInflater and keeps direct references to its
     * title and check box, so binds need no lookups.
     */
    public FilterViewHolder(ViewGroup parent) {
      super(parent, LocationFilterBindingInflater.INSTANCE);
      Intrinsics.checkNotNullParameter(parent, "parent");
      TextView boundView = (TextView)((LocationFilterItemBinding)this.getBinding()).filterTitleTv;
      Intrinsics.checkNotNullExpressionValue(boundView, "binding.filterTitleTv");
      this.titleView = boundView;
      boundView = ((LocationFilterItemBinding)this.getBinding()).checkBox;
      Intrinsics.checkNotNullExpressionValue(boundView, "binding.checkBox");
      this.checkBox = (CheckBox)boundView;
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
  }
}
