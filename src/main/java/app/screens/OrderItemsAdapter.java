/*
 * Lists an order's basket items as one row for each distinct item, with how many times it appears.
 * The constructor counts equal items into a map once and copies its keys into the row list, so the
 * rows and counts stay fixed for the adapter's lifetime and a new order needs a new adapter. Each
 * row shows the count through a placeholder string, then the title, and the extras text only when
 * it is non-empty.
 */
package app.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.order.BasketItem;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import app.strings.StringPlaceholderData;
import app.theme.UiDecorator;
import app.ui.binding.SummarisedOrderItemBinding;
import base.BaseViewHolder;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ItemViewHolder> {
    /**
     * Keys are the distinct items, compared by equals and hashCode, and values are how many times
     * each appeared.
     */
    public final Map<BasketItem, Integer> itemCounts;
    /**
     * Row order follows the Hashtable's key iteration, not the order of the basket.
     */
    public final List<BasketItem> uniqueItems;
    public final UiDecorator fontManager;

    public OrderItemsAdapter(List<BasketItem> items, UiDecorator fontManager) {
        this.itemCounts = countItems(items);
        this.uniqueItems = new ArrayList<>(itemCounts.keySet());

        this.fontManager = fontManager;
    }

    /**
     * Example: [latte, latte, scone] gives {latte=2, scone=1}, so the list shows two rows. An
     * empty list gives an empty map and no rows, and a null item throws because Hashtable rejects
     * null keys.
     */
    public final Map<BasketItem, Integer> countItems(List<BasketItem> items) {
        Map<BasketItem, Integer> itemNameCountTable = new Hashtable<>();

        for (BasketItem item : items) {
            if (itemNameCountTable.containsKey(item)) {
                Integer count = itemNameCountTable.get(item);
                itemNameCountTable.put(item, count + 1);
            } else {
                itemNameCountTable.put(item, 1);
            }
        }

        return itemNameCountTable;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final BasketItem item = uniqueItems.get(position);
        // Every row item is a key of itemCounts, so get always finds a count here.
        final int count = itemCounts.get(item);

        holder.counterView.setText(holder.counterView.getContext().getString(R.string.counter_placeholder, StringPlaceholderData.format(Integer.valueOf(count))));
        holder.titleView.setText(item.getTitle());
        // Views are recycled, so a row hidden here is shown again when it is later bound to an item
        // that has extras.
        if (item.getExtrasAsString().isEmpty()) {
            holder.extrasView.setVisibility(View.GONE);
        }
        else {
            holder.extrasView.setVisibility(View.VISIBLE);
            holder.extrasView.setText(item.getExtrasAsString());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Styling runs once for each created holder, not on every bind, so recycled rows keep it.
        final ItemViewHolder holder = new ItemViewHolder(parent);

        fontManager.styleText(holder.counterView);
        fontManager.styleText(holder.titleView);
        fontManager.styleText(holder.extrasView);

        // This is set after styleText, so the extras line stays at 12 sp whatever size that
        // styling applied.
        holder.extrasView.setTextSize(12);

        return holder;
    }

    @Override
    public int getItemCount() {
        return uniqueItems.size();
    }

    /**
     * Keeps the row binding's three text views, so binding a row needs no lookups.
     */
    public static class ItemViewHolder extends BaseViewHolder<SummarisedOrderItemBinding> {
        public final TextView counterView;
        public final TextView titleView;
        public final TextView extrasView;

        public ItemViewHolder(ViewGroup parent) {
            super(parent, SummarisedOrderItemBinding::inflate);

            counterView = getBinding().selectionCount;
            titleView = getBinding().itemName;
            extrasView = getBinding().itemExtras;
        }
    }
}
