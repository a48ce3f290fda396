/*
 * Shows the user's saved favourite products as a vertical list of rows and sends row taps and
 * overflow-menu choices to a listener. onBindViewHolder fills each recycled FavouriteViewHolder
 * from the product at its position. It reads basket counts from the shared BasketModel for the
 * quantity badge, greys out and strikes through unavailable products, and picks separator
 * visibility from the row's place in the list via getItemType. Tapping an available row, or
 * choosing an entry in the popup opened by the more button, logs an analytics event and then calls
 * the matching FavouritesAdapterListener method, if a listener was given.
 */
package favourites;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CurrencyFormatter;
import app.menu.Product;
import app.payment.AnalyticsTracker;
import app.payment.BasketModel;
import app.ui.binding.MenuItemBinding;
import base.BaseViewHolder;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder> {

    /**
     * Callbacks the hosting screen supplies; every call is skipped when the adapter was built with
     * a null listener.
     */
    public interface FavouritesAdapterListener {
        void onAddToBasket(Product product);

        void onEdit(Product product);

        void onRemove(Product product);
    }

    /**
     * Caches the views of one inflated MenuItemBinding row so binding does not look them up each
     * time; leftPanel, rightPanel and centerPanel hold the row's top, bottom and middle separator
     * views.
     */
    public static class FavouriteViewHolder extends BaseViewHolder<MenuItemBinding> {

        public final View root;
        public final TextView notesText;
        public final TextView titleText;
        public final TextView priceText;
        public final ImageButton moreButton;
        public final View badgeView;
        public final TextView badgeText;
        public final View leftPanel;
        public final View rightPanel;
        public final View centerPanel;

        public FavouriteViewHolder(ViewGroup parent) {
            super(parent, MenuItemBinding::inflate);
            root = itemView;
            notesText = getBinding().description;
            titleText = getBinding().title;
            priceText = getBinding().price;
            moreButton = getBinding().moreButton;
            badgeView = getBinding().basketImage;
            badgeText = getBinding().basketQuantity;
            leftPanel = getBinding().topSeparator;
            rightPanel = getBinding().bottomSeparator;
            centerPanel = getBinding().middleSeparator;
        }

        /**
         * Replaces any listener left on the row by an earlier bind; passing null removes it.
         */
        public void setRootClickListener(View.OnClickListener listener) {
            root.setOnClickListener(listener);
        }
    }

    public final Context context;
    /**
     * Read directly for position lookups and the item count; the adapter keeps a reference to the
     * list it was given.
     */
    public final List<Product> items;
    /**
     * Basket state used only to decide whether a row shows the quantity badge and which number it
     * shows.
     */
    public final BasketModel favouriteManager;
    public final FavouritesAdapterListener listener;

    public FavouritesAdapter(Context context, List<Product> items,
                             FavouritesAdapterListener listener, BasketModel favouriteManager) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.favouriteManager = favouriteManager;
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavouriteViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        Product product = items.get(position);
        holder.titleText.setText(product.getLabel());
        holder.priceText.setText(
                CurrencyFormatter.formatCurrency(context.getResources(), product.getTotalPrice()));
        // Empty options text hides the line instead of leaving a blank gap; both branches set
        // visibility because the holder may come from a row that had the opposite state.
        if (product.getSelectedOptionsText().isEmpty()) {
            holder.notesText.setVisibility(View.GONE);
        } else {
            holder.notesText.setVisibility(View.VISIBLE);
            holder.notesText.setText(product.getSelectedOptionsText());
        }

        // A product already in the basket gets a badge with its basket count, for example a count
        // of 2 shows the text "2"; otherwise both badge views are hidden.
        if (favouriteManager.hasItem(product)) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeText.setVisibility(View.VISIBLE);
            holder.badgeText.setText(String.valueOf(favouriteManager.getCountForProduct(product)));
        } else {
            holder.badgeView.setVisibility(View.GONE);
            holder.badgeText.setVisibility(View.GONE);
        }

        // Set on every bind so the popup always uses the product now shown in this recycled row.
        holder.moreButton.setOnClickListener(view -> onMoreClick(holder, product, view));

        // Only the strike-through bit changes, cleared with & ~flag and set with | flag, so other
        // paint flags stay as they were; alpha is set in both branches for the same recycling
        // reason.
        if (product.isAvailable()) {
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.notesText.setPaintFlags(holder.notesText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.titleText.setAlpha(1.0f);
            holder.notesText.setAlpha(0.7f);
            holder.priceText.setAlpha(1.0f);

            holder.setRootClickListener(view -> onItemClick(product, view));
        } else {
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.notesText.setPaintFlags(holder.notesText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.titleText.setAlpha(0.7f);
            holder.notesText.setAlpha(0.5f);
            holder.priceText.setAlpha(0.7f);

            // Unavailable rows lose the row tap, so the more button's menu is the only way to act
            // on them.
            holder.setRootClickListener(null);
        }

        // First row shows top and middle separators, inner rows only the middle one, the last row
        // only the bottom one, and a row that is alone shows top and bottom.
        switch (getItemType(position)) {
            case ITEM_TYPE_SINGLE:
                holder.leftPanel.setVisibility(View.VISIBLE);
                holder.rightPanel.setVisibility(View.VISIBLE);
                holder.centerPanel.setVisibility(View.GONE);
                break;
            case ITEM_TYPE_BOTTOM:
                holder.leftPanel.setVisibility(View.GONE);
                holder.rightPanel.setVisibility(View.VISIBLE);
                holder.centerPanel.setVisibility(View.GONE);
                break;
            case ITEM_TYPE_MIDDLE:
                holder.leftPanel.setVisibility(View.GONE);
                holder.rightPanel.setVisibility(View.GONE);
                holder.centerPanel.setVisibility(View.VISIBLE);
                break;
            case ITEM_TYPE_TOP:
                holder.leftPanel.setVisibility(View.VISIBLE);
                holder.rightPanel.setVisibility(View.GONE);
                holder.centerPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Row-position codes returned by getItemType; they are not RecyclerView view types, since
     * getItemViewType is not overridden and all rows share one layout.
     */
    private static final int ITEM_TYPE_TOP = 10;
    private static final int ITEM_TYPE_BOTTOM = 11;
    private static final int ITEM_TYPE_MIDDLE = 12;
    private static final int ITEM_TYPE_SINGLE = 13;

    /**
     * Classifies a position by whether it is first and last. With 3 items, 0 gives TOP, 1 MIDDLE
     * and 2 BOTTOM; with 1 item, position 0 is both and gives SINGLE, which is checked before TOP.
     */
    public final int getItemType(int position) {
        boolean isFirst = (position == 0);
        boolean isLast = (position + 1 == getItemCount());

        if (isFirst) {
            if (isLast) {
                return ITEM_TYPE_SINGLE;
            }

            return ITEM_TYPE_TOP;
        }

        if (isLast) {
            return ITEM_TYPE_BOTTOM;
        }

        return ITEM_TYPE_MIDDLE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onMoreClick(FavouriteViewHolder holder, Product product, View view) {
        showPopupMenu(holder.moreButton, product);
    }

    /**
     * A tap on an available row adds the product to the basket through the listener after logging
     * the tap.
     */
    private void onItemClick(Product product, View view) {
        AnalyticsTracker.INSTANCE.logEvent("Preorder_Favourite_Item_Click");
        if (listener != null) {
            listener.onAddToBasket(product);
        }
    }

    /**
     * Builds a new popup per tap, and the menu resource depends on availability, so an unavailable
     * product gets its own menu. END gravity aligns the popup with the anchor's end edge.
     */
    public final void showPopupMenu(View view, Product product) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(product.isAvailable()
                ? R.menu.favourite_more_menu
                : R.menu.favourite_more_menu_unavailable, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(product, item));
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    /**
     * Maps the chosen item id to its analytics event and listener call; every branch, including
     * unknown ids, returns false.
     */
    private boolean onMenuItemClick(Product product, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_basket:
                AnalyticsTracker.INSTANCE.logEvent("Preorder_Fav_Item_AddToBasket_Click");
                if (listener != null) {
                    listener.onAddToBasket(product);
                }
                return false;
            case R.id.action_edit:
                AnalyticsTracker.INSTANCE.logEvent("Preorder_Favourite_Item_Edit_Click");
                if (listener != null) {
                    listener.onEdit(product);
                }
                return false;
            case R.id.action_remove:
                AnalyticsTracker.INSTANCE.logEvent("Preorder_Favourite_Item_Remove_Click");
                if (listener != null) {
                    listener.onRemove(product);
                }
                return false;
            default:
                return false;
        }
    }
}
