/*
 * Binds a basket snapshot, a map from each item to its count, to RecyclerView rows that show the
 * quantity, title, extras and line price. The constructor copies the map keys into a list once,
 * which fixes the row order and the row count. Counts are read from the map again on each bind. A
 * tap on a row passes that row's item to the listener given at construction.
 */
package app.basket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.BasketModel;
import app.strings.StringPlaceholderData;
import app.ui.binding.BasketItemBinding;
import app.util2.CurrencyFormatter;
import base.BaseViewHolder;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.order.BasketItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.BasketItemViewHolder> {

  public final Context context;

  /**
   * Row order; adapter position i shows items.get(i).
   */
  public final List<BasketItem> items;

  public final Map<BasketItem, BasketModel.ItemCount> itemDetails;

  /**
   * May be null; onRemoveClick checks it before each call.
   */
  public final ItemRemoveListener removeListener;

  public BasketItemAdapter(
    Context context,
    Map<BasketItem, BasketModel.ItemCount> itemDetails,
    ItemRemoveListener removeListener) {
    this.context = context;
    this.itemDetails = itemDetails;
    this.removeListener = removeListener;
    // Keys are copied once in the map's iteration order, so later key changes to the map do not
    // change the rows.
    this.items = new ArrayList<>(itemDetails.keySet());
    // Ids come from getItemId, which returns the position.
    setHasStableIds(true);
  }

  private void onRemoveClick(BasketItem item, View view) {
    if (removeListener != null) {
      removeListener.onRemove(item);
    }
  }

  public interface ItemRemoveListener {
    void onRemove(BasketItem item);
  }

  @Override
  public void onBindViewHolder(BasketItemViewHolder holder, int position) {
    final BasketItem item = items.get(position);
    // The map must still hold this item, or getTotal would be called on null.
    int total = itemDetails.get(item).getTotal();

    BasketItemViewHolder.getCounterView(holder).setText(context.getString(R.string.counter_placeholder, StringPlaceholderData.withCount(total)));
    BasketItemViewHolder.getTitleView(holder).setText(item.getTitle());
    BasketItemViewHolder.getPriceView(holder).setText(
      CurrencyFormatter.formatCurrency(context.getResources(), item.getPrice().doubleValue() * total));
    // Both branches set visibility because a recycled holder may still carry the other state.
    if (item.getExtrasAsString().isEmpty()) {
      BasketItemViewHolder.getExtrasView(holder).setVisibility(View.GONE);
    } else {
      BasketItemViewHolder.getExtrasView(holder).setVisibility(View.VISIBLE);
      BasketItemViewHolder.getExtrasView(holder).setText(item.getExtrasAsString());
    }

    // Reset on each bind so a recycled holder reports its new item.
    holder.setRootClickListener(view -> this.onRemoveClick(item, view));
  }

  @Override
  public BasketItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BasketItemViewHolder(parent);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Position as id holds steady only because items never changes after construction.
    return position;
  }

  public static class BasketItemViewHolder extends BaseViewHolder<BasketItemBinding> {
    public final View rootView;

    public final TextView counterView;
    public final TextView titleView;
    public final TextView extrasView;
    public final TextView priceView;

    public BasketItemViewHolder(ViewGroup parent) {
      // Inflates the row through the base holder; the views below are taken from that binding once
      // and reused for each bind.
      super(parent, BasketItemBinding::inflate);

      rootView = itemView;
      counterView = getBinding().selectionCountText;
      titleView = getBinding().nameText;
      extrasView = getBinding().extrasText;
      priceView = getBinding().priceText;
    }

    public void setRootClickListener(View.OnClickListener listener) {
      rootView.setOnClickListener(listener);
    }

    /**
     * Static accessors return the cached views for onBindViewHolder.
     */
    public static TextView getCounterView(BasketItemViewHolder holder) {
      return holder.counterView;
    }

    public static TextView getTitleView(BasketItemViewHolder holder) {
      return holder.titleView;
    }

    public static TextView getPriceView(BasketItemViewHolder holder) {
      return holder.priceView;
    }

    public static TextView getExtrasView(BasketItemViewHolder holder) {
      return holder.extrasView;
    }
  }
}
