/*
 * Feeds a RecyclerView list that mixes category headers, products and recent orders, each wrapped
 * in a MenuRow. The static diff callback matches old rows to new ones. Each row class maps to a
 * view type, and onCreateViewHolder builds and styles a matching holder once. Each bind then fills
 * that holder from the row, reading prices, basket counts and strings from the injected
 * collaborators. A row hides its divider when it is last or followed by a category. Clicks leave
 * through OnItemInteractionListener, and product clicks also pass views that carry transition
 * names.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import androidx.viewbinding.ViewBinding;

import app.order.model.ProductPricingKt;
import app.order.model.RecentOrder;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedCornersImageView;

import app.util.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import app.menu.Product;

import app.ui.binding.RvItemMenuCategoryOc2Binding;
import app.ui.binding.RvItemMenuItemOc2Binding;
import app.ui.binding.RvItemMenuRecentOrdersBinding;

import kotlin.text.StringsKt;

import com.squareup.picasso.Transformation;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.util2.CurrencyFormatter;
import app.util2.DateFormatter;
import app.util2.ImageLoader;

import app.theme.UiDecorator;

import app.strings.StringPlaceholderData;

import app.payment.LocalizedResources;

import kotlin.jvm.functions.Function3;

/**
 * BaseAdapter holds the MenuRow items and receives diffCallback. Holders are one of the three
 * MenuViewHolder subclasses, chosen by view type.
 */
public final class MenuAdapter extends BaseAdapter<MenuRow, MenuAdapter.MenuViewHolder<? extends ViewBinding>> {

    /**
     * Shared by all instances and built once in the static block. BaseAdapter uses it to decide
     * which old and new rows are the same item.
     */
    public static final DiffUtil.ItemCallback<MenuRow> diffCallback;
    /**
     * Styles each holder's views once, when onCreateViewHolder builds the holder, not on every
     * bind.
     */
    public final UiDecorator uiDecorator;
    /**
     * Supplies the various-price label, the counter and recent-order strings, and the currency
     * formatting of order totals. Product prices are formatted from the context's Resources
     * instead.
     */
    public final LocalizedResources resourceManager;
    /**
     * Asked on every product bind how many of that product are in the basket.
     */
    public final PreOrderUseCase preOrderUseCase;
    /**
     * Receives every product and order click through the static forwarding methods below.
     */
    public final OnItemInteractionListener onItemInteractionListener;

    static {
        new Companion(null);
        // Contents always count as unchanged, so only the item check decides whether a row is
        // replaced.
        diffCallback = new DiffUtil.ItemCallback<MenuRow>() {
            @Override
            public boolean areContentsTheSame(MenuRow oldItem, MenuRow newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }

            // Rows of different kinds are never the same item. Categories match on id. Products
            // need both the id and the name to be equal, so a renamed product is replaced rather
            // than moved.
            @Override
            public boolean areItemsTheSame(MenuRow oldItem, MenuRow newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                if (oldItem instanceof MenuRow.CategoryRow && newItem instanceof MenuRow.CategoryRow) {
                    return Intrinsics.areEqual(((MenuRow.CategoryRow) oldItem).getCategory().getId(), ((MenuRow.CategoryRow) newItem).getCategory().getId());
                }
                if (oldItem instanceof MenuRow.ProductRow && newItem instanceof MenuRow.ProductRow) {
                    return Intrinsics.areEqual(((MenuRow.ProductRow) oldItem).getProduct().getProductId(), ((MenuRow.ProductRow) newItem).getProduct().getProductId()) && Intrinsics.areEqual(((MenuRow.ProductRow) oldItem).getProduct().getName(), ((MenuRow.ProductRow) newItem).getProduct().getName());
                }
                // Order rows are identified by their date plus their total item quantity.
                if (oldItem instanceof MenuRow.OrderRow && newItem instanceof MenuRow.OrderRow) {
                    if (!Intrinsics.areEqual(((MenuRow.OrderRow) oldItem).getOrder().getDate(), ((MenuRow.OrderRow) newItem).getOrder().getDate())) {
                        return false;
                    }
                    // Example: old items with quantities 2 and 1 sum to 3. A new order with the
                    // same date and items of 1 and 2 also sums to 3, so it counts as the same row.
                    int oldQuantity = 0;
                    Iterator<RecentOrder.RecentOrderItem> oldOrder = ((MenuRow.OrderRow) oldItem).getOrder().getProducts().iterator();
                    while (oldOrder.hasNext()) {
                        oldQuantity += oldOrder.next().getQuantity();
                    }
                    int newQuantity = 0;
                    Iterator<RecentOrder.RecentOrderItem> newOrder = ((MenuRow.OrderRow) newItem).getOrder().getProducts().iterator();
                    while (newOrder.hasNext()) {
                        newQuantity += newOrder.next().getQuantity();
                    }
                    return oldQuantity == newQuantity;
                }
                return false;
            }
        };
    }

    /**
     * BaseAdapter receives diffCallback first, because the super call must run first. Then each
     * collaborator is checked for null, and a null one throws.
     */
    public MenuAdapter(UiDecorator uiDecorator, LocalizedResources resourceManager, PreOrderUseCase preOrderUseCase, OnItemInteractionListener onItemInteractionListener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(preOrderUseCase, "preOrderUseCase");
        Intrinsics.checkNotNullParameter(onItemInteractionListener, "onItemInteractionListener");
        this.uiDecorator = uiDecorator;
        this.resourceManager = resourceManager;
        this.preOrderUseCase = preOrderUseCase;
        this.onItemInteractionListener = onItemInteractionListener;
    }

    /**
     * Click target for product rows. It passes the product plus the holder's title and image
     * views, which bindProduct gave transition names built from the product id.
     */
    public static final void onProductRowClick(MenuAdapter this$0, Product product, MenuViewHolder.ProductViewHolder $holder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        this$0.onItemInteractionListener.onProductSelected(product, $holder.getTitleView(), $holder.getImageView());
    }

    /**
     * Plays haptic feedback on the add button, then tells the listener to add the whole order to
     * the basket. The clicked View argument is not used.
     */
    public static final void onOrderAddClick(MenuViewHolder.OrderViewHolder $holder, MenuAdapter this$0, RecentOrder order, View it) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        $holder.getAddToBasketButton().performHapticFeedback(1);
        this$0.onItemInteractionListener.onOrderAddToBasket(order);
    }

    /**
     * Row click for an order. The order was captured at bind time, and the next bind of a recycled
     * holder replaces both the listener and the order.
     */
    public static final void onOrderRowClick(MenuAdapter this$0, RecentOrder order, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        this$0.onItemInteractionListener.onOrderSelected(order);
    }

    /**
     * Products use the hash of their product id. Categories, orders and any other row use their
     * own hashCode. The int hash is widened to long.
     */
    @Override
    public long getItemId(int position) {
        MenuRow item = getItem(position);
        if (item instanceof MenuRow.ProductRow) {
            return ((MenuRow.ProductRow) item).getProduct().getProductId().hashCode();
        }
        if (item instanceof MenuRow.CategoryRow) {
            return (long) ((MenuRow.CategoryRow) item).getCategory().hashCode();
        }
        if (item instanceof MenuRow.OrderRow) {
            return (long) ((MenuRow.OrderRow) item).getOrder().hashCode();
        }
        return (long) item.hashCode();
    }

    /**
     * View types are 0 for a category, 1 for a product and 2 for an order. onCreateViewHolder
     * switches on the same numbers, so both must change together. Any other MenuRow subclass
     * throws here.
     */
    @Override
    public int getItemViewType(int position) {
        MenuRow item = getItem(position);
        if (item instanceof MenuRow.ProductRow) {
            return 1;
        } else if (item instanceof MenuRow.CategoryRow) {
            return 0;
        } else if (item instanceof MenuRow.OrderRow) {
            return 2;
        } else {
            throw new IllegalArgumentException("Invalid Data Type");
        }
    }

    /**
     * Sets the header text from the category title. If the row at this position is not a category,
     * the text is cleared to null.
     */
    public final void bindCategory(MenuViewHolder.CategoryViewHolder holder, int position) {
        TextView categoryTitleView = holder.getCategoryTitleView();
        MenuRow item = getItem(position);
        categoryTitleView.setText(item instanceof MenuRow.CategoryRow ? ((MenuRow.CategoryRow) item).getCategory().getTitle() : null);
    }

    /**
     * Fills a product row in this order: title, description, price, divider, basket badge, click
     * handler, image and strike-through. Most views get both their content and their visibility
     * set on every path, because holders are recycled and would otherwise keep the previous row's
     * state.
     */
    public final void bindProduct(MenuViewHolder.ProductViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Object obj = getItem(position);
        MenuRow.ProductRow productRow = obj instanceof MenuRow.ProductRow ? (MenuRow.ProductRow) obj : null;
        Product product = productRow != null ? productRow.getProduct() : null;
        // A row at this position that is not a product leaves the holder untouched.
        if (product == null) {
            return;
        }
        holder.getTitleView().setText(product.getLabel());
        // The transition name embeds the product id, so the title's name is unique per product id.
        holder.getTitleView().setTransitionName(context.getString(R.string.transition_name_product_title, product.getProductId()));
        holder.getDescriptionView().setText(product.getBrand());
        TextView descriptionView = holder.getDescriptionView();
        CharSequence shortDescription = product.getBrand();
        Intrinsics.checkNotNullExpressionValue(shortDescription, "product.shortDescription");
        int descriptionVisibility;
        // These are Android View visibility codes: 0 is visible, 4 is invisible but keeps its
        // space, and 8 is gone. The description text comes from getBrand, and the checks throw if
        // it is null.
        if (shortDescription.length() > 0) {
            descriptionVisibility = 0;
        } else {
            // Without a description the row is collapsed only when there is no image either
            String imageUrl = product.getDetail();
            Intrinsics.checkNotNullExpressionValue(imageUrl, "product.imageUrl");
            descriptionVisibility = StringsKt.isBlank(imageUrl) ? 8 : 4;
        }
        descriptionView.setVisibility(descriptionVisibility);
        // The pair holds the lowest and highest price. A product with its own price uses that
        // total for both ends, so it shows a single amount.
        Pair<Double, Double> prices;
        if (product.hasPrice()) {
            double price = ProductPricingKt.productTotalPrice(product);
            prices = TuplesKt.to(price, price);
        } else {
            double minPrice;
            // Without a product price, the range comes from the options. Null options give 0.0,
            // and so does an empty list, because minOrNull returns null for it.
            Iterable<Product> options = product.getOptions();
            if (options != null) {
                Collection<Double> optionPrices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                for (Product it : options) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    optionPrices.add(ProductPricingKt.productTotalPrice(it));
                }
                Double lowest = CollectionsKt.minOrNull(optionPrices);
                if (lowest != null) {
                    minPrice = lowest;
                } else {
                    minPrice = 0.0d;
                }
            } else {
                minPrice = 0.0d;
            }
            double maxPrice;
            // This loop repeats the one above but takes the maximum. For example, options priced
            // 3.0 and 4.5 give the pair (3.0, 4.5).
            Iterable<Product> options2 = product.getOptions();
            if (options2 != null) {
                Collection<Double> optionPrices2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options2, 10));
                for (Product it2 : options2) {
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    optionPrices2.add(ProductPricingKt.productTotalPrice(it2));
                }
                Double highest = CollectionsKt.maxOrNull(optionPrices2);
                if (highest != null) {
                    maxPrice = highest;
                } else {
                    maxPrice = 0.0d;
                }
            } else {
                maxPrice = 0.0d;
            }
            prices = TuplesKt.to(minPrice, maxPrice);
        }
        // Equal ends mean a single price. Example: options priced 2.0 and 2.0 give (2.0, 2.0),
        // which shows the formatted 2.0. No options give (0.0, 0.0), which hides the price and
        // clears its text.
        Number first = prices.getFirst();
        Number second = prices.getSecond();
        if (first.doubleValue() == second.doubleValue()) {
            if (first.doubleValue() != 0.0d) {
                holder.getPriceView().setVisibility(0);
                TextView priceView = holder.getPriceView();
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                priceView.setText(CurrencyFormatter.formatCurrency(resources, first.doubleValue()));
            } else {
                holder.getPriceView().setVisibility(8);
                holder.getPriceView().setText(null);
            }
        } else {
            // Differing ends show the various-price label instead of a range.
            holder.getPriceView().setVisibility(0);
            holder.getPriceView().setText(this.resourceManager.getString(R.string.menu_item_various_price));
        }
        // The divider shows unless this is the last row or the next row is a category. The first
        // two tests short-circuit, so getItem(position + 1) is only read when that index exists.
        // Example: with 5 rows, position 4 hides it, and position 2 hides it when a category
        // follows.
        AppExtensionsKt.setVisibleOrGone(holder.getDividerView(), (position == getItemCount() - 1 || position >= getItemCount() - 1 || (getItem(position + 1) instanceof MenuRow.CategoryRow)) ^ true);
        // The badge appears only when the quantity is above zero. For example, 3 in the basket
        // shows the counter string with a count of 3. At zero the badge is gone and its text is
        // cleared.
        int basketQuantity = this.preOrderUseCase.getBasketQuantityForProduct(product);
        boolean quantityVisible = basketQuantity > 0;
        AppExtensionsKt.setVisibleOrGone(holder.getQuantityView(), quantityVisible);
        holder.getQuantityView().setText(quantityVisible ? this.resourceManager.getString(R.string.counter_placeholder, StringPlaceholderData.withCount(Integer.valueOf(basketQuantity))) : null);
        // Replaces any listener left from an earlier bind of this holder.
        holder.itemView.setOnClickListener(view -> onProductRowClick(this, product, holder, view));
        // getImageUrl is used when present, with getDetail as the fallback. The check below throws
        // if both are null.
        String imageUrl = product.getImageUrl();
        if (imageUrl == null) {
            imageUrl = product.getDetail();
        }
        Intrinsics.checkNotNullExpressionValue(imageUrl, "product.listingImageUrl ?: product.imageUrl");
        // A blank URL hides the image and drops the bitmap, so a recycled row does not keep the
        // previous product's picture.
        if (StringsKt.isBlank(imageUrl)) {
            AppExtensionsKt.setVisibleOrGone(holder.getImageView(), false);
            holder.getImageView().setImageBitmap(null);
        } else {
            AppExtensionsKt.setVisibleOrGone(holder.getImageView(), true);
            holder.getImageView().setTransitionName(this.resourceManager.getString(R.string.transition_name_product_image, product.getProductId()));
            // Loads with the shared loader's defaults and an empty transformation array.
            ImageLoader.loadImageWithDefaults(holder.getImageView(), imageUrl, false, false, null, null, new Transformation[0], null, false, null, 956, null);
        }
        // Runs on every product bind, because the flag may be left over from an unavailable
        // product shown earlier in this holder.
        updateStrikeThrough(product, holder);
    }

    /**
     * Fills an order row: a title from the first item, a subtitle when the order holds more than
     * one unit, the short date, the total price, the divider and two click handlers. A row at this
     * position that is not an order returns without touching the holder.
     */
    public final void bindOrder(MenuViewHolder.OrderViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Object obj = getItem(position);
        MenuRow.OrderRow orderRow = obj instanceof MenuRow.OrderRow ? (MenuRow.OrderRow) obj : null;
        RecentOrder order = orderRow != null ? orderRow.getOrder() : null;
        if (order == null) {
            return;
        }
        TextView titleView = holder.getTitleView();
        // The title is the first item's product variant id, falling back to its label. An order
        // with no products gets a null title.
        RecentOrder.RecentOrderItem firstItem = CollectionsKt.getOrNull(order.getProducts(), 0);
        String title;
        if (firstItem == null) {
            title = null;
        } else {
            title = firstItem.getProduct().getVariantId();
            if (title == null) {
                title = firstItem.getProduct().getLabel();
            }
        }
        titleView.setText(title);
        Iterator<RecentOrder.RecentOrderItem> it = order.getProducts().iterator();
        int result = 0;
        while (it.hasNext()) {
            result += it.next().getQuantity();
        }
        // Example: a single item of quantity 1 gives 1 - 1 = 0, so there is no subtitle.
        // Quantities 2 and 1 give 3 - 1 = 2, which is above 0, so the recent-orders subtitle is
        // set.
        holder.getSubtitleView().setText(result - 1 > 0 ? this.resourceManager.getString(R.string.menu_item_recent_orders_subtitle) : null);
        TextView subtitleView = holder.getSubtitleView();
        CharSequence text = holder.getSubtitleView().getText();
        Intrinsics.checkNotNullExpressionValue(text, "holder.subtitleTv.text");
        boolean dividerVisible = false;
        // Visibility follows the text just set. TextView turns null into empty text, and blank
        // text collapses the subtitle, so this step must come after setText.
        AppExtensionsKt.setVisibleOrGone(subtitleView, !StringsKt.isBlank(text));
        TextView dateView = holder.getDateView();
        DateFormatter instance = DateFormatter.INSTANCE;
        Date date = order.getDate();
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        dateView.setText(instance.formatDateShort(date, true, resources));
        TextView priceView = holder.getPriceView();
        LocalizedResources localizedResources = this.resourceManager;
        Iterable<RecentOrder.RecentOrderItem> products = order.getProducts();
        // The total is each product's total price times its quantity, summed. Example: 2 × 3.5
        // plus 1 × 4.0 gives 11.0, formatted through resourceManager.
        double totalOrderPrice = 0.0d;
        for (RecentOrder.RecentOrderItem it2 : products) {
            totalOrderPrice += it2.getProduct().getTotalPrice() * it2.getQuantity();
        }
        priceView.setText(CurrencyFormatter.formatCurrency(localizedResources, totalOrderPrice));
        // Uses the same divider rule as product rows: hidden when this row is last or followed by
        // a category.
        if ((position == getItemCount() - 1 || position >= getItemCount() - 1 || (getItem(position + 1) instanceof MenuRow.CategoryRow)) ^ true) {
            dividerVisible = true;
        }
        AppExtensionsKt.setVisibleOrGone(holder.getBottomDivider(), dividerVisible);
        // Both listeners are reset on every bind, so they capture the order now shown.
        holder.getAddToBasketButton().setOnClickListener(view -> onOrderAddClick(holder, this, order, view));
        holder.itemView.setOnClickListener(view -> onOrderRowClick(this, order, view));
    }

    // Unavailable products are shown struck through
    public final void updateStrikeThrough(Product product, MenuViewHolder.ProductViewHolder holder) {
        // Paint flag 16 is Android's strike-through flag, and -17 is its complement. Available
        // products clear the flag and others set it, on the title, description and price, without
        // changing any other flags. Both paths are needed because recycled holders keep their
        // flags.
        if (product.isAvailable()) {
            holder.getTitleView().setPaintFlags(holder.getTitleView().getPaintFlags() & -17);
            holder.getDescriptionView().setPaintFlags(holder.getDescriptionView().getPaintFlags() & -17);
            holder.getPriceView().setPaintFlags(holder.getPriceView().getPaintFlags() & -17);
            return;
        }
        holder.getTitleView().setPaintFlags(holder.getTitleView().getPaintFlags() | 16);
        holder.getDescriptionView().setPaintFlags(holder.getDescriptionView().getPaintFlags() | 16);
        holder.getPriceView().setPaintFlags(holder.getPriceView().getPaintFlags() | 16);
    }

    /**
     * Dispatches by holder class rather than by view type. A holder of any other class is left
     * unbound.
     */
    @Override
    public void onBindViewHolder(MenuViewHolder<? extends ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof MenuViewHolder.CategoryViewHolder) {
            bindCategory((MenuViewHolder.CategoryViewHolder) holder, position);
        } else if (holder instanceof MenuViewHolder.ProductViewHolder) {
            bindProduct((MenuViewHolder.ProductViewHolder) holder, position);
        } else if (holder instanceof MenuViewHolder.OrderViewHolder) {
            bindOrder((MenuViewHolder.OrderViewHolder) holder, position);
        }
    }

    /**
     * Builds the holder for a view type and styles its views once through uiDecorator. Type 0
     * makes a category holder, 1 a product holder, and 2 or 3 an order holder. Any other value
     * throws.
     */
    @Override
    public MenuViewHolder<? extends ViewBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuViewHolder<? extends ViewBinding> viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            MenuViewHolder.CategoryViewHolder categoryViewHolder = new MenuViewHolder.CategoryViewHolder(parent);
            viewHolder = categoryViewHolder;
            this.uiDecorator.decorateTextView(categoryViewHolder.getCategoryTitleView());
        } else if (viewType != 1) {
            if (!(viewType == 2 || viewType == 3)) {
                throw new IllegalArgumentException("Invalid ViewType");
            }
            MenuViewHolder.OrderViewHolder orderViewHolder = new MenuViewHolder.OrderViewHolder(parent);
            viewHolder = orderViewHolder;
            this.uiDecorator.decorateTextView(orderViewHolder.getTitleView());
            this.uiDecorator.decorateTextView(orderViewHolder.getSubtitleView());
            this.uiDecorator.decorateTextView(orderViewHolder.getPriceView());
            this.uiDecorator.decorateTextView(orderViewHolder.getDateView());
            this.uiDecorator.decorateIconButton(orderViewHolder.getAddToBasketButton());
            this.uiDecorator.decorateView(orderViewHolder.getBottomDivider());
        } else {
            MenuViewHolder.ProductViewHolder productViewHolder = new MenuViewHolder.ProductViewHolder(parent);
            viewHolder = productViewHolder;
            this.uiDecorator.decorateTextView(productViewHolder.getTitleView());
            this.uiDecorator.decorateTextView(productViewHolder.getQuantityView());
            this.uiDecorator.decorateTextView(productViewHolder.getDescriptionView());
            this.uiDecorator.decorateTextView(productViewHolder.getPriceView());
            this.uiDecorator.decorateView(productViewHolder.getDividerView());
        }
        return viewHolder;
    }

    /**
     * Callbacks for user actions on rows. Product selection also receives the title and image
     * views.
     */
    public interface OnItemInteractionListener {
        void onOrderSelected(RecentOrder recentOrder);

        void onOrderAddToBasket(RecentOrder recentOrder);

        void onProductSelected(Product product, View view, View view2);
    }

    /**
     * Base for the three row holders. The inflater function takes a LayoutInflater, the parent and
     * an attach flag, and builds the binding passed to BaseViewHolder, whose getBinding() the
     * subclasses read.
     */
    public abstract static class MenuViewHolder<VB extends ViewBinding> extends BaseViewHolder<VB> {
        public MenuViewHolder(ViewGroup parentView, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflaterFunction) {
            super(parentView, inflaterFunction);
        }

        /**
         * Overload used by the subclasses. The marker is ignored, and it delegates to the main
         * constructor.
         */
        public MenuViewHolder(ViewGroup parentView, Function3 inflaterFunction, DefaultConstructorMarker marker) {
            this(parentView, inflaterFunction);
        }

        /**
         * Reads the product layout's views from the binding once, at construction. Each lookup is
         * null-checked and throws if the view is missing.
         */
        public static final class ProductViewHolder extends MenuViewHolder<RvItemMenuItemOc2Binding> {
            public final View dividerView;
            public final TextView descriptionView;
            public final TextView priceView;
            public final ImageView imageView;
            public final TextView quantityView;
            public final TextView titleView;

            public ProductViewHolder(ViewGroup parentView) {
                super(parentView, ProductInflater.INSTANCE, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(parentView, "parentView");
                DefaultFontTextView defaultFontTextView = ((RvItemMenuItemOc2Binding) getBinding()).title;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.title");
                this.titleView = defaultFontTextView;
                DefaultFontTextView defaultFontTextView2 = ((RvItemMenuItemOc2Binding) getBinding()).description;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView2, "binding.description");
                this.descriptionView = defaultFontTextView2;
                DefaultFontTextView defaultFontTextView3 = ((RvItemMenuItemOc2Binding) getBinding()).price;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView3, "binding.price");
                this.priceView = defaultFontTextView3;
                RoundedCornersImageView roundedCornersImageView = ((RvItemMenuItemOc2Binding) getBinding()).productImage;
                Intrinsics.checkNotNullExpressionValue(roundedCornersImageView, "binding.productImage");
                this.imageView = roundedCornersImageView;
                DefaultFontTextView defaultFontTextView4 = ((RvItemMenuItemOc2Binding) getBinding()).basketQuantityTv;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView4, "binding.basketQuantityTv");
                this.quantityView = defaultFontTextView4;
                View view = ((RvItemMenuItemOc2Binding) getBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(view, "binding.divider");
                this.dividerView = view;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }

            public final TextView getDescriptionView() {
                return this.descriptionView;
            }

            public final TextView getPriceView() {
                return this.priceView;
            }

            public final ImageView getImageView() {
                return this.imageView;
            }

            public final TextView getQuantityView() {
                return this.quantityView;
            }

            public final View getDividerView() {
                return this.dividerView;
            }
        }

        /**
         * Holds the recent-order layout's views, read once from the binding that OrderInflater
         * creates.
         */
        public static final class OrderViewHolder extends MenuViewHolder<RvItemMenuRecentOrdersBinding> {
            public final ImageButton addToBasketButton;
            public final View bottomDivider;
            public final TextView dateView;
            public final TextView priceView;
            public final TextView subtitleView;
            public final TextView titleView;

            public OrderViewHolder(ViewGroup parentView) {
                super(parentView, OrderInflater.INSTANCE, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(parentView, "parentView");
                DefaultFontTextView defaultFontTextView = ((RvItemMenuRecentOrdersBinding) getBinding()).titleTv;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.titleTv");
                this.titleView = defaultFontTextView;
                DefaultFontTextView defaultFontTextView2 = ((RvItemMenuRecentOrdersBinding) getBinding()).subtitleTv;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView2, "binding.subtitleTv");
                this.subtitleView = defaultFontTextView2;
                DefaultFontTextView defaultFontTextView3 = ((RvItemMenuRecentOrdersBinding) getBinding()).dateTv;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView3, "binding.dateTv");
                this.dateView = defaultFontTextView3;
                DefaultFontTextView defaultFontTextView4 = ((RvItemMenuRecentOrdersBinding) getBinding()).priceTv;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView4, "binding.priceTv");
                this.priceView = defaultFontTextView4;
                ImageButton imageButton = ((RvItemMenuRecentOrdersBinding) getBinding()).addToBasketBtn;
                Intrinsics.checkNotNullExpressionValue(imageButton, "binding.addToBasketBtn");
                this.addToBasketButton = imageButton;
                View view = ((RvItemMenuRecentOrdersBinding) getBinding()).bottomDivider;
                Intrinsics.checkNotNullExpressionValue(view, "binding.bottomDivider");
                this.bottomDivider = view;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }

            public final TextView getSubtitleView() {
                return this.subtitleView;
            }

            public final TextView getDateView() {
                return this.dateView;
            }

            public final ImageButton getAddToBasketButton() {
                return this.addToBasketButton;
            }

            public final TextView getPriceView() {
                return this.priceView;
            }

            public final View getBottomDivider() {
                return this.bottomDivider;
            }
        }

        /**
         * Holds only the category title view, from the layout that CategoryInflater builds.
         */
        public static final class CategoryViewHolder extends MenuViewHolder<RvItemMenuCategoryOc2Binding> {
            public final TextView categoryTitleView;

            public CategoryViewHolder(ViewGroup parentView) {
                super(parentView, CategoryInflater.INSTANCE, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(parentView, "parentView");
                CustomFontTextView customFontTextView = ((RvItemMenuCategoryOc2Binding) getBinding()).categoryTitle;
                Intrinsics.checkNotNullExpressionValue(customFontTextView, "binding.categoryTitle");
                this.categoryTitleView = customFontTextView;
            }

            public final TextView getCategoryTitleView() {
                return this.categoryTitleView;
            }
        }
    }

    /**
     * An empty companion. Its marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
