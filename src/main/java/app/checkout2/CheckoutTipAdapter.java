/*
 * Shows the tip choices as a row of joined buttons in a flexbox layout and tracks which one is
 * selected. A row's background depends on its position: the first has rounded left corners, the
 * last rounded right corners and the rest square corners. Each is built on createTipBackground,
 * with an accent border and a fill that is accent when selected and the background color
 * otherwise. selectTip and updateSelectedTip store the selection and rebind every row. A tap only
 * reports the tip through tipPickedCallback and does not itself change selectedTip.
 */
package app.checkout2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import app.ui.binding.RvItemCheckoutTipBinding;

import kotlin.Unit;

import app.theme.UiDecorator;

import kotlin.jvm.functions.Function1;

public final class CheckoutTipAdapter extends BaseAdapter<CheckoutTip, CheckoutTipAdapter.CheckoutTipViewHolder> {
    public static final DiffUtil.ItemCallback<CheckoutTip> diffCallback;
    /**
     * Null until set through selectTip or updateSelectedTip; onBindViewHolder compares every row
     * against it.
     */
    public CheckoutTip selectedTip;
    public final Function1<CheckoutTip, Unit> tipPickedCallback;
    public final UiDecorator uiDecorator;

    static {
        new Companion(null);
        diffCallback = new DiffUtil
                .ItemCallback<CheckoutTip>() {
            @Override
            public boolean areContentsTheSame(final CheckoutTip oldItem, final CheckoutTip newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents never match, so every list change rebinds all rows and the joined
                // backgrounds follow new neighbours.
                return false;
            }

            @Override
            public boolean areItemsTheSame(final CheckoutTip oldItem, final CheckoutTip newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are identified by their label text alone.
                return Intrinsics.areEqual(oldItem.getStringValue(), newItem.getStringValue());
            }
        };
    }

    public CheckoutTipAdapter(final UiDecorator uiDecorator, final Function1<? super CheckoutTip, Unit> tipPickedCallback) {
        super(CheckoutTipAdapter.diffCallback);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(tipPickedCallback, "tipPickedCallback");
        this.uiDecorator = uiDecorator;
        this.tipPickedCallback = (Function1<CheckoutTip, Unit>) tipPickedCallback;
    }

    /**
     * Unlike the note adapter's callback, this one is required, so every tap reports the tapped
     * tip.
     */
    public static final void handleTipClick(final CheckoutTipAdapter this$0, final CheckoutTip $item, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final Function1<CheckoutTip, Unit> tipPickedCallback = this$0.tipPickedCallback;
        Intrinsics.checkNotNullExpressionValue($item, "item");
        tipPickedCallback.invoke($item);
    }

    public final GradientDrawable createTipBackground(final Resources resources, final boolean isSelected) {
        // Unit 1 is dip: 1.5dp is converted to pixels for this screen and truncated, for example 3
        // px at density 2 and 4 px at density 3 (4.5 truncated).
        final int mutableBorderSize = (int) TypedValue.applyDimension(1, 1.5f, resources.getDisplayMetrics());
        final GradientDrawable gradientDrawable;
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(mutableBorderSize, this.uiDecorator.getPalette().getAccentColor());
        // Shape 0 is a rectangle; the left and right variants add the corner radii.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(isSelected ? this.uiDecorator.getPalette().getAccentColor() : this.uiDecorator.getPalette().getBackgroundColor());
        return gradientDrawable;
    }

    public final Drawable createCenterBackground(final Resources resources, final boolean isSelected) {
        final int mutableBorderSize = (int) TypedValue.applyDimension(1, 1.5f, resources.getDisplayMetrics());
        final GradientDrawable background = this.createTipBackground(resources, isSelected);
        final LayerDrawable layerDrawable;
        (layerDrawable = new LayerDrawable(new GradientDrawable[] { background })).setLayerInset(0, -mutableBorderSize / 2, 0, -mutableBorderSize / 2, 0);
        return layerDrawable;
    }

    public final Drawable createLeftBackground(final Resources resources, final boolean isSelected) {
        final int mutableBorderSize = (int) TypedValue.applyDimension(1, 1.5f, resources.getDisplayMetrics());
        final GradientDrawable background = this.createTipBackground(resources, isSelected);
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the two left
        // corners take the decorator's corner radius.
        background.setCornerRadii(new float[] { this.uiDecorator.getCornerRadius(), this.uiDecorator.getCornerRadius(), 0.0f, 0.0f, 0.0f, 0.0f, this.uiDecorator.getCornerRadius(), this.uiDecorator.getCornerRadius() });
        final LayerDrawable layerDrawable;
        (layerDrawable = new LayerDrawable(new GradientDrawable[] { background })).setLayerInset(0, 0, 0, -mutableBorderSize / 2, 0);
        return layerDrawable;
    }

    public final Drawable createRightBackground(final Resources resources, final boolean isSelected) {
        final int mutableBorderSize = (int) TypedValue.applyDimension(1, 1.5f, resources.getDisplayMetrics());
        final GradientDrawable background = this.createTipBackground(resources, isSelected);
        // Here the top-right and bottom-right pairs are rounded, mirroring createLeftBackground.
        background.setCornerRadii(new float[] { 0.0f, 0.0f, this.uiDecorator.getCornerRadius(), this.uiDecorator.getCornerRadius(), this.uiDecorator.getCornerRadius(), this.uiDecorator.getCornerRadius(), 0.0f, 0.0f });
        final LayerDrawable layerDrawable;
        (layerDrawable = new LayerDrawable(new GradientDrawable[] { background })).setLayerInset(0, -mutableBorderSize / 2, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Entry point for a non-null selection; clearing with null is possible only through
     * updateSelectedTip.
     */
    public final void selectTip(final CheckoutTip tip) {
        Intrinsics.checkNotNullParameter(tip, "tip");
        this.updateSelectedTip(tip);
    }

    @Override
    public void onBindViewHolder(final CheckoutTipViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CheckoutTip item = this.getItem(position);
        // With one item, position 0 is both first and last; isFirst is checked first, so a lone
        // tip gets the left-rounded background.
        final boolean isFirst = position == 0;
        final boolean isLast = this.getItemCount() - 1 == position;
        final CheckoutTip tmp = this.selectedTip;
        // A row counts as selected when its monetary amount equals the selected one, or when
        // scheme and value both match; for example, two tips with different schemes that both have
        // monetaryValue 2.0 both show as selected.
        final boolean isSelected = tmp != null && (tmp.getMonetaryValue() == item.getMonetaryValue() || (tmp.getScheme() == item.getScheme() && tmp.getValue() == item.getValue()));
        holder.getTipValue().setText(item.getStringValue());
        // The listener is replaced on every bind, so it always captures the item now bound to this
        // row.
        holder.getTipValue().setOnClickListener(v -> CheckoutTipAdapter.handleTipClick(this, item, v));
        Drawable rightBackground;
        Resources resources;
        // The tag records the position kind and selection state, so the background is only rebuilt on change.
        if (isFirst) {
            // The tag reads, for example, "LEFT_true" for a selected first row; a matching tag
            // means the current background is kept.
            if (!Intrinsics.areEqual(holder.getRoot2().getTag(), Intrinsics.stringPlus("LEFT_", isSelected))) {
                holder.getRoot2().setTag(Intrinsics.stringPlus("LEFT_", isSelected));
                final View root_ = holder.getRoot2();
                resources = holder.itemView.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
                rightBackground = this.createLeftBackground(resources, isSelected);
                root_.setBackground(rightBackground);
            }
        }
        else if (isLast) {
            if (!Intrinsics.areEqual(holder.getRoot2().getTag(), Intrinsics.stringPlus("RIGHT_", isSelected))) {
                holder.getRoot2().setTag(Intrinsics.stringPlus("RIGHT_", isSelected));
                final View root_2 = holder.getRoot2();
                resources = holder.itemView.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
                rightBackground = this.createRightBackground(resources, isSelected);
                root_2.setBackground(rightBackground);
            }
        }
        else if (!Intrinsics.areEqual(holder.getRoot2().getTag(), Intrinsics.stringPlus("CENTER_", isSelected))) {
            holder.getRoot2().setTag(Intrinsics.stringPlus("CENTER_", isSelected));
            final View root_3 = holder.getRoot2();
            resources = holder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
            rightBackground = this.createCenterBackground(resources, isSelected);
            root_3.setBackground(rightBackground);
        }
        // Selected text uses the background color to stand out on the accent fill, and other text
        // uses the accent color; the color is set only when it differs from the current one.
        if (isSelected) {
            if (holder.getTipValue().getCurrentTextColor() != this.uiDecorator.getPalette().getBackgroundColor()) {
                holder.getTipValue().setTextColor(this.uiDecorator.getPalette().getBackgroundColor());
            }
        }
        else if (holder.getTipValue().getCurrentTextColor() != this.uiDecorator.getPalette().getAccentColor()) {
            holder.getTipValue().setTextColor(this.uiDecorator.getPalette().getAccentColor());
        }
    }

    @Override
    public CheckoutTipViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final CheckoutTipViewHolder holder = new CheckoutTipViewHolder(parent);
        final View itemView = holder.itemView;
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; setFlexGrow(1.0f) on the
        // params lets this item grow to share the row.
        final FlexboxLayoutManager.LayoutParams layoutParams = new FlexboxLayoutManager.LayoutParams(-1, -2);
        layoutParams.setFlexGrow(1.0f);
        itemView.setLayoutParams(layoutParams);
        return holder;
    }

    public final void updateSelectedTip(final CheckoutTip selectedTip) {
        // Compared with equals, so a new but field-equal tip causes no rebind; null clears the
        // selection.
        if (!Intrinsics.areEqual(this.selectedTip, selectedTip)) {
            this.selectedTip = selectedTip;
            // Rebinds every row, since the adapter keeps no position for the old selection and any
            // row may match by amount.
            this.notifyItemRangeChanged(0, this.getItemCount());
        }
    }

    public static final class CheckoutTipViewHolder extends BaseViewHolder<RvItemCheckoutTipBinding> {
        /**
         * The binding's root, which receives the positional background and its cache tag.
         */
        public final FrameLayout root;
        public final TextView tipValue;

        public CheckoutTipViewHolder(final ViewGroup parent) {
            // CheckoutTipInflater.INSTANCE tells the base holder how to inflate this row.
            super(parent, CheckoutTipInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            final FrameLayout root = this.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.root = root;
            final DefaultFontTextView tipValueTv = this.getBinding().tipValueTv;
            Intrinsics.checkNotNullExpressionValue(tipValueTv, "binding.tipValueTv");
            this.tipValue = tipValueTv;
        }

        public final FrameLayout getRoot2() {
            return this.root;
        }

        public final TextView getTipValue() {
            return this.tipValue;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
