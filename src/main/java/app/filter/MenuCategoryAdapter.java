/*
 * Shows a list of selectable menu categories as rounded, styled rows in a RecyclerView. The caller
 * fills it through setItems, which copies the given selections into the adapter's own list and
 * redraws everything. onCreateViewHolder styles each row once, and onBindViewHolder sets the row's
 * title, colors and click handler from the selection at that position. A click hands the row's
 * category to the optional onItemClick callback. The adapter never changes selection state itself,
 * so highlights only move when the caller pushes a new list.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;

import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

import app.ui.binding.RvItemMenuCategoryPickerBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.theme.UiDecorator;

public final class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.MenuCategoryViewHolder> {

    @NotNull
    public final UiDecorator uiDecorator;

    /**
     * Optional click handler; when null, rows still get a listener but clicks do nothing.
     */
    @Nullable
    public final Function1<AbstractMenuCategory, Unit> onItemClick;

    /**
     * Adapter-owned list that setItems clears and refills rather than replaces, so a list passed
     * in from outside is not kept.
     */
    @NotNull
    public List<CategorySelection> items;

    static {
        new MenuCategoryAdapter.Companion(null);
        new DiffUtil.ItemCallback<CategorySelection>() {
            @Override
            public boolean areContentsTheSame(@NotNull CategorySelection oldItem, @NotNull CategorySelection newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getSelected() == newItem.getSelected();
            }

            @Override
            public boolean areItemsTheSame(@NotNull CategorySelection oldItem, @NotNull CategorySelection newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getCategory().getId(), newItem.getCategory().getId());
            }
        };
    }

    public MenuCategoryAdapter(@NotNull UiDecorator uiDecorator, @Nullable Function1<? super AbstractMenuCategory, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
        this.onItemClick = (Function1<AbstractMenuCategory, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    /**
     * Click body for one row: passes only the row's category, not its selected flag, to
     * onItemClick, and does nothing when no callback was given.
     */
    public static final void bindItemClick(MenuCategoryAdapter adapter, CategorySelection item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<AbstractMenuCategory, Unit> onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(item.getCategory());
        }
    }

    public final CategorySelection getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the category id's string, and a null id gives 0. Several
        // id-less categories therefore share one item id, and distinct ids can also collide.
        String id = this.getItem(position).getCategory().getId();
        return id == null ? 0L : (long)(id.hashCode());
    }

    @NotNull
    @Override
    public MenuCategoryAdapter.MenuCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MenuCategoryAdapter.MenuCategoryViewHolder holder = new MenuCategoryAdapter.MenuCategoryViewHolder(parent);
        // The cast assumes the inflated row's root is a RoundedFrameLayout. Decoration and the
        // 16sp text size are applied once per holder here, not on every bind.
        this.uiDecorator.decorateRoundedFrame((RoundedFrameLayout) holder.itemView);
        holder.getTitleView().setTextSize(16.0F);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull MenuCategoryAdapter.MenuCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CategorySelection item = this.getItem(position);
        holder.getTitleView().setText(item.getCategory().getTitle());
        // The listener is replaced on each bind so that a recycled row reports the item now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener((view) -> bindItemClick(this, item, view));
        // Both branches set the background and the text color, because a recycled holder keeps the
        // colors of whatever item it last showed.
        if (item.getSelected()) {
            holder.itemView.setBackgroundColor(this.uiDecorator.getColorScheme().getAccentColor());
            holder.getTitleView().setTextColor(this.uiDecorator.getColorScheme().getAccentTextColor());
        } else {
            // Color 0 is fully transparent, so an unselected row shows the parent's background
            // with accent-colored text, the inverse of the selected style.
            holder.itemView.setBackgroundColor(0);
            holder.getTitleView().setTextColor(this.uiDecorator.getColorScheme().getAccentColor());
        }
    }

    /**
     * Null is treated as an empty list, and every call triggers a full redraw rather than a diff.
     */
    public final void setItems(@Nullable List<CategorySelection> value) {
        this.items.clear();
        if (value != null) {
            this.items.addAll(value);
        }

        this.notifyDataSetChanged();
    }

    public static final class MenuCategoryViewHolder extends BaseViewHolder<RvItemMenuCategoryPickerBinding> {

        @NotNull
        public final TextView titleView;

        /**
         * Inflates the row binding through MenuCategoryInflater and keeps its title view, so binds
         * avoid repeated lookups.
         */
        public MenuCategoryViewHolder(@NotNull ViewGroup parentView) {
            super(parentView, MenuCategoryInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            CustomFontTextView title = ((RvItemMenuCategoryPickerBinding) this.getBinding()).titleTv;
            Intrinsics.checkNotNullExpressionValue(title, "binding.titleTv");
            this.titleView = title;
        }

        @NotNull
        public final TextView getTitleView() {
            return this.titleView;
        }

        /**
         * Function object the base holder calls with an inflater, a parent and an attach flag;
         * invoke unboxes them and forwards them to the binding's inflate.
         */
        public static final class MenuCategoryInflater extends FunctionReferenceImpl implements Function3 {

            @NotNull
            public static final MenuCategoryAdapter.MenuCategoryViewHolder.MenuCategoryInflater INSTANCE = new MenuCategoryAdapter.MenuCategoryViewHolder.MenuCategoryInflater();

            @NotNull
            public final RvItemMenuCategoryPickerBinding inflate(@NotNull LayoutInflater p1, @Nullable ViewGroup p2, boolean p3) {
                Intrinsics.checkNotNullParameter(p1, "p0");
                return RvItemMenuCategoryPickerBinding.inflate(p1, p2, p3);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
            }

            public MenuCategoryInflater() {
                super(3, RvItemMenuCategoryPickerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMenuCategoryPickerBinding;", 0);
            }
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
