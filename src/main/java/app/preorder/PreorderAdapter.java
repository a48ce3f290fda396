/*
 * Renders a two-level menu list: each MenuSection is a collapsible header and each of its Products
 * is a row beneath it. Headers and rows both read the shared BasketModel at bind time, headers for
 * a section total and rows for a per-product count, so they show basket changes only when rebound.
 * Row taps and the popup's basket and favourite choices log an analytics event and then hand the
 * Product to ItemActionListener; the adapter never changes the basket itself. Headers animate
 * their arrow and description on expand and collapse.
 */
package app.preorder;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.ui.binding.MenuCategoryBinding;
import app.ui.binding.MenuItemBinding;
import expandable.ExpandableAdapter;
import app.menu.MenuSection;
import app.menu.Product;
import model.ExpandableItem;
import app.payment.AnalyticsTracker;
import app.payment.BasketModel;
import app.util2.AnimationHelper;
import app.util2.CurrencyFormatter;
import viewholder.ChildHolder;
import viewholder.GroupHolder;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import java.util.List;

public class PreorderAdapter extends ExpandableAdapter<PreorderAdapter.CategoryViewHolder, PreorderAdapter.ItemViewHolder> {

    /**
     * The same list object is passed to super, and setCategories refills it in place rather than
     * replacing it.
     */
    public final List<MenuSection> categories;
    public final Context context;
    public final ItemActionListener listener;
    /**
     * Only queried here, for basket counts while binding headers and rows.
     */
    public final BasketModel preorderManager;

    public PreorderAdapter(List<MenuSection> categories, Context context, BasketModel preorderManager, ItemActionListener listener) {
        super(categories);
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        this.preorderManager = preorderManager;
    }

    @Override
    public CategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CategoryViewHolder(MenuCategoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(MenuItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ItemViewHolder holder, int parentPosition, ExpandableItem category, int childPosition) {
        Product product = ((MenuSection) category).getProducts().get(childPosition);
        holder.name.setText(product.getLabel());
        // GONE rather than INVISIBLE, so no blank subtitle line is kept for a product without a
        // brand.
        if (product.getBrand().isEmpty()) holder.subtitle.setVisibility(View.GONE);
        else {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(product.getBrand());
        }

        holder.price.setText(CurrencyFormatter.formatCurrency(context.getResources(), product.getTotalPrice()));
        // The basket image and the count are shown or hidden together, and only for products the
        // basket model reports.
        if (preorderManager.hasAwardedProduct(product)) {
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            holder.quantityText.setVisibility(View.VISIBLE);
            holder.quantityText.setText(String.valueOf(preorderManager.getCountForProductAll(product)));
        }
        else {
            holder.favouriteIcon.setVisibility(View.GONE);
            holder.quantityText.setVisibility(View.GONE);
        }

        // Applied on every bind, available products included, to undo styling left by an
        // unavailable product previously bound to this holder.
        setAvailability(holder, product.isAvailable());
        holder.moreButton.setOnClickListener(btn -> onMoreClicked(holder, product, btn));
        holder.setItemClickListener(v -> onItemClicked(product, v));
    }

    @Override
    public void onBindGroupViewHolder(CategoryViewHolder holder, int topLevelPosition, ExpandableItem category) {
        MenuSection section = (MenuSection) category;
        holder.title.setText(section.getTitle());
        // The description is set on every bind, so a recycled holder never keeps an earlier
        // section's text. expand and collapse test that text before animating.
        holder.description.setText(section.getDescription());

        // A total of 0 hides both the icon and the number; any other value, such as 3, shows the
        // icon beside "3". The text is set even while hidden.
        int quantity = preorderManager.countItems(section.getProducts());
        holder.basketIcon.setVisibility(quantity != 0 ? View.VISIBLE : View.GONE);
        holder.countView.setVisibility(quantity == 0 ? View.GONE : View.VISIBLE);
        holder.countView.setText(String.valueOf(quantity));

        // Calls expand() when the group is already expanded.
        if (isGroupExpanded(topLevelPosition)) holder.expand();
    }

    /**
     * The view passed in is not used; the popup is anchored to the holder's own more button.
     */
    private void onMoreClicked(ItemViewHolder holder, Product product, View view) {
        showMoreMenu(holder.moreButton, product);
    }

    /**
     * The event is logged before delegating, so it is recorded even when the listener turns the
     * tap down.
     */
    private void onItemClicked(Product product, View view) {
        AnalyticsTracker.INSTANCE.logEvent("Preorder_Menu_Item_Click");

        listener.onProductClicked(product);
    }

    /**
     * Available products get the full menu resource and unavailable ones the reduced one; the
     * chosen item goes to onPopupItemSelected with this product captured. The popup is aligned to
     * the end of the anchor view.
     */
    public final void showMoreMenu(View view, Product product) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(product.isAvailable() ? R.menu.menu_item_more_menu : R.menu.menu_item_more_menu_unavailable, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onPopupItemSelected(product, item));
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    /**
     * Only the basket and favourite ids are handled, each logging its own event before calling the
     * listener; any other id does nothing. false is returned in every case.
     */
    private boolean onPopupItemSelected(Product product, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_basket:
                AnalyticsTracker.INSTANCE.logEvent("Preorder_Menu_Item_AddBasket_Menu_Click");
                listener.onAddToBasket(product);
                return false;
            case R.id.action_favourite:
                AnalyticsTracker.INSTANCE.logEvent("Preorder_Menu_Item_AddFav_Menu_Click");
                listener.onAddToFavourite(product);
                return false;
        }
        return false;
    }

    /**
     * Exposes the row binding's views under adapter-side names: the binding's description is
     * subtitle, title is name, basketImage is favouriteIcon and basketQuantity is quantityText.
     */
    public static class ItemViewHolder extends ChildHolder {
        public final View itemRoot;
        public final TextView subtitle;
        public final TextView name;
        public final TextView price;
        public final ImageButton moreButton;
        public final View favouriteIcon;
        public final TextView quantityText;

        public ItemViewHolder(MenuItemBinding viewBinding) {
            super(viewBinding.getRoot());
            itemRoot = itemView;
            subtitle = viewBinding.description;
            name = viewBinding.title;
            price = viewBinding.price;
            moreButton = viewBinding.moreButton;
            favouriteIcon = viewBinding.basketImage;
            quantityText = viewBinding.basketQuantity;
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemRoot.setOnClickListener(listener);
        }
    }

    /**
     * onExpand and onCollapse come from GroupHolder and forward to expand and collapse, which
     * onBindGroupViewHolder also calls directly for groups already open.
     */
    public static class CategoryViewHolder extends GroupHolder {
        public final DefaultFontTextView title;
        public final DefaultFontTextView description;
        public final ImageView basketIcon;
        public final TextView countView;
        public final ImageView arrowIcon;

        public CategoryViewHolder(MenuCategoryBinding viewBinding) {
            super(viewBinding.getRoot());
            title = viewBinding.categoryTitle;
            description = viewBinding.categoryDescription;
            basketIcon = viewBinding.categoryBasketImage;
            countView = viewBinding.categoryBasketQuantity;
            arrowIcon = viewBinding.arrow;
        }

        @Override
        public void onExpand() {
            expand();
        }

        @Override
        public void onCollapse() {
            collapse();
        }

        /**
         * The arrow rotation runs 180 to 360 here and 360 to 180 in collapse, both with 300 as
         * last argument, so the two end at opposite positions. An empty description is skipped so
         * no empty area is animated.
         */
        public void expand() {
            AnimationHelper.rotateView(arrowIcon, 180, 360, 300);
            if (!description.getText().toString().isEmpty()) {
                AnimationHelper.expandView(description, 300);
            }
        }

        public void collapse() {
            AnimationHelper.rotateView(arrowIcon, 360, 180, 300);
            if (!description.getText().toString().isEmpty()) {
                AnimationHelper.collapseView(description, 300);
            }
        }
    }

    /**
     * Masking with ~STRIKE_THRU_TEXT_FLAG clears only that bit and OR-ing sets only it, so other
     * paint flags on the views are kept. Unavailable rows are also dimmed: name and price from 1
     * to 0.7, subtitle from 0.7 to 0.5.
     */
    public final void setAvailability(ItemViewHolder holder, boolean isAvailable) {
        if (isAvailable) {
            holder.name.setPaintFlags(holder.name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.subtitle.setPaintFlags(holder.subtitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.name.setAlpha(1f);
            holder.subtitle.setAlpha(.7f);
            holder.price.setAlpha(1f);
        } else {
            holder.name.setPaintFlags(holder.name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.subtitle.setPaintFlags(holder.subtitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.name.setAlpha(.7f);
            holder.subtitle.setAlpha(.5f);
            holder.price.setAlpha(.7f);
        }
    }

    /**
     * Walks groups from last to first and toggles only those whose section is flagged expanded but
     * which are not open in the adapter; the isGroupExpanded check keeps an already open group
     * from being toggled shut.
     */
    public void expandCategories() {
        for (int i = categories.size() - 1; i >= 0; i--)
            if (categories.get(i).isExpanded() && !isGroupExpanded(i)) toggleGroup(i);
    }

    /**
     * Clears and refills the shared list, then redraws every row, which also recomputes all basket
     * counts.
     */
    public void setCategories(List<MenuSection> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped or chosen Product; the adapter makes no basket or favourite change of
     * its own.
     */
    public interface ItemActionListener {

        void onAddToBasket(Product product);

        void onProductClicked(Product item);

        void onAddToFavourite(Product product);
    }
}
