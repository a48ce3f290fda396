/*
 * Shows menu category groups as image cards plus a recent-orders button, on a DiffUtil-backed base
 * adapter. Each item's view type picks the holder: category items get a card whose image ratio
 * depends on whether the item is shown large, and the recent-orders item gets a styled button.
 * UiDecorator styling is applied once when a holder is created. Binding loads the image or sets
 * the button text, and wires taps. Both tap paths look up the tapped item at click time and pass
 * it to the single onItemClick callback.
 */
package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;

import app.util2.ImageLoader;
import app.order.model.MenuCategoryGroup;
import app.theme.UiDecorator;
import com.squareup.picasso.Transformation;
import app.ui.binding.CategoryGroupItemBinding;
import app.ui.binding.MenuRecentOrdersGroupBinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.AspectRatioImageView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MenuCategoryAdapter extends BaseAdapter<MenuCategoryGroup, MenuCategoryAdapter.BaseViewHolder<? extends ViewBinding>> {

    /**
     * Holds no members and is only instantiated in the static initializer.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Rows count as the same item only when both the id and the recent-orders flag match, so a
     * category and the recent-orders entry with equal ids stay distinct. Contents are compared
     * with equals.
     */
    @Deprecated
    public static final DiffUtil.ItemCallback<MenuCategoryGroup> diffCallback;

    static {
        new Companion();
        diffCallback = new DiffUtil.ItemCallback<MenuCategoryGroup>() {

            @Override
            public boolean areContentsTheSame(MenuCategoryGroup oldItem, MenuCategoryGroup newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(MenuCategoryGroup oldItem, MenuCategoryGroup newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId()) && oldItem.isRecentOrders() == newItem.isRecentOrders();
            }
        };
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<? extends ViewBinding> baseViewHolder, int position) {
        MenuCategoryGroup groupItem = getItem(position);
        if (baseViewHolder instanceof BaseViewHolder.CategoryViewHolder) {
            BaseViewHolder.CategoryViewHolder categoryViewHolder = (BaseViewHolder.CategoryViewHolder) baseViewHolder;
            // Passes the image URL with the loader's fixed argument set and no transformations.
            ImageLoader.loadImageWithDefaults(categoryViewHolder.getImage(), groupItem.getImageUrl(), false, false, null, null, new Transformation[0], null, false, null, 956, null);
            // The listener captures the holder, not the position, so the tapped row is resolved
            // when the tap happens.
            categoryViewHolder.getContentContainer().setOnClickListener(view -> {
                MenuCategoryAdapter.onCategoryClicked(MenuCategoryAdapter.this, baseViewHolder, view);
            });
        } else if (baseViewHolder instanceof BaseViewHolder.RecentOrdersViewHolder) {
            ((BaseViewHolder.RecentOrdersViewHolder) baseViewHolder).getGroupButton().setText(baseViewHolder.itemView.getContext().getString(R.string.menu_category_recent_orders));
            ((BaseViewHolder.RecentOrdersViewHolder) baseViewHolder).getGroupButton().setOnClickListener(view -> {
                // Uses the same click-time lookup as the category card; the button text is
                // reloaded from resources on every bind.
                MenuCategoryAdapter.onRecentOrdersClicked(MenuCategoryAdapter.this, baseViewHolder, view);
            });
        }
    }



    /**
     * Receives the tapped group; when null, taps do nothing.
     */
    public final Function1<MenuCategoryGroup, Unit> onItemClick;

    public final UiDecorator uiDecorator;

    public MenuCategoryAdapter(UiDecorator uiDecorator, Function1<? super MenuCategoryGroup, Unit> onItemClick) {
        super(diffCallback);
        this.uiDecorator = uiDecorator;
        // The cast narrows a consumer of any MenuCategoryGroup supertype, and only
        // MenuCategoryGroup values are passed to it.
        this.onItemClick = (Function1<MenuCategoryGroup, Unit>) onItemClick;
    }

    /**
     * Reads the holder's current adapter position and forwards that row's item to onItemClick.
     */
    public static final void onCategoryClicked(MenuCategoryAdapter menuCategoryAdapter, BaseViewHolder<? extends ViewBinding> baseViewHolder, View view) {
        Function1<MenuCategoryGroup, Unit> listener = menuCategoryAdapter.onItemClick;
        if (listener != null) {
            // The cast holds because this is only wired to category holders.
            // getBindingAdapterPosition is NO_POSITION if the row was just removed; the tap is
            // then ignored.
            int position = ((BaseViewHolder.CategoryViewHolder) baseViewHolder).getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            MenuCategoryGroup item = menuCategoryAdapter.getItem(position);
            listener.invoke(item);
        }
    }

    /**
     * Mirrors onCategoryClicked for the recent-orders button; a removed row reports a negative
     * position and the tap is dropped.
     */
    public static final void onRecentOrdersClicked(MenuCategoryAdapter menuCategoryAdapter, BaseViewHolder<? extends ViewBinding> baseViewHolder, View view) {
        Function1<MenuCategoryGroup, Unit> listener = menuCategoryAdapter.onItemClick;
        if (listener != null) {
            int position = ((BaseViewHolder.RecentOrdersViewHolder) baseViewHolder).getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            MenuCategoryGroup item = menuCategoryAdapter.getItem(position);
            listener.invoke(item);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the item's hashCode, so it comes from the item itself rather than
        // its position.
        return getItem(position).hashCode();
    }

    // 2: recent orders button, 1: large category card, 0: regular category card
    @Override
    public int getItemViewType(int position) {
        MenuCategoryGroup item = getItem(position);
        // The recent-orders flag wins: an item marked both recent-orders and showLarge still gets
        // type 2.
        return item.isRecentOrders() ? 2 : item.getShowLarge() ? 1 : 0;
    }

    @Override
    public BaseViewHolder<? extends ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder<? extends ViewBinding> viewHolder;
        if (viewType == 0 || viewType == 1) {
            BaseViewHolder.CategoryViewHolder categoryViewHolder = new BaseViewHolder.CategoryViewHolder(viewGroup);
            // Regular cards get a ratio of a third and large cards two thirds, so a large card's
            // ratio is double a regular one.
            categoryViewHolder.getImage().setAspectRatio(viewType == 0 ? 0.33333334f : 0.6666667f);
            // Styling is applied only here, so recycled holders keep it across binds without
            // reapplying it.
            this.uiDecorator.styleCard(categoryViewHolder.getContentContainer());
            categoryViewHolder.getOverlayText().setBackgroundColor(this.uiDecorator.getColors().getBackgroundColor());
            categoryViewHolder.getOverlayText().setTextColor(this.uiDecorator.getColors().getTextColor());
            viewHolder = categoryViewHolder;
        } else {
            if (viewType != 2) {
                // Any type outside 0 to 2 fails fast.
                throw new IllegalArgumentException("Unknown View Type of " + viewType);
            }
            BaseViewHolder.RecentOrdersViewHolder recentOrdersViewHolder = new BaseViewHolder.RecentOrdersViewHolder(viewGroup);
            viewHolder = recentOrdersViewHolder;
            this.uiDecorator.styleButton(recentOrdersViewHolder.getGroupButton());
        }
        return viewHolder;
    }

    /**
     * Passes the binding's inflate function, taking inflater, parent and attach flag, on to the
     * base holder.
     */
    public static abstract class BaseViewHolder<VB extends ViewBinding> extends base.BaseViewHolder<VB> {
        public BaseViewHolder(ViewGroup viewGroup, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
            super(viewGroup, inflater);
        }

        public static final class CategoryViewHolder extends BaseViewHolder<CategoryGroupItemBinding> {
            public final MaterialCardView contentContainer;

            public final AspectRatioImageView image;

            public final TextView overlayText;

            public CategoryViewHolder(ViewGroup viewGroup) {
                super(viewGroup, CategoryGroupItemBinding::inflate);
                // Caches the card, overlay text and image from the binding so binds need no
                // lookups.
                MaterialCardView materialCardView = ((CategoryGroupItemBinding) getBinding()).contentContainer;
                this.contentContainer = materialCardView;
                TextView textView = ((CategoryGroupItemBinding) getBinding()).overlayText;
                this.overlayText = textView;
                AspectRatioImageView aspectRatioImageView = ((CategoryGroupItemBinding) getBinding()).imageView;
                this.image = aspectRatioImageView;
            }

            public final MaterialCardView getContentContainer() {
                return this.contentContainer;
            }

            public final AspectRatioImageView getImage() {
                return this.image;
            }

            public final TextView getOverlayText() {
                return this.overlayText;
            }
        }

        public static final class RecentOrdersViewHolder extends BaseViewHolder<MenuRecentOrdersGroupBinding> {
            public final PepperButton groupButton;

            public RecentOrdersViewHolder(ViewGroup viewGroup) {
                super(viewGroup, MenuRecentOrdersGroupBinding::inflate);
                // Caches the binding's button for styling and binding.
                PepperButton pepperButton = ((MenuRecentOrdersGroupBinding) getBinding()).groupButton;
                this.groupButton = pepperButton;
            }

            public final PepperButton getGroupButton() {
                return this.groupButton;
            }
        }
    }
}
