/*
 * Shows a product modifier's options as checkable rows and keeps the chosen option ids in a list
 * supplied by the caller. A tap on an enabled row calls toggleOption, which edits that list in
 * place, asks every row to rebind and then tells the listener. Binding reads the same list to set
 * each checkbox and to lock unchosen rows once maxSelections ids are held. The cap is therefore
 * enforced both in the views and in toggleOption.
 */
package app.ui.modifiers;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;

import app.ui.binding.MultiSelectOptionBinding2;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.dorvono.peppersdk.model.menu.ProductModifier;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.theme.UiDecorator;

import app.util2.CurrencyFormatter;

public final class ModifierOptionAdapter extends RecyclerView.Adapter<ModifierOptionAdapter.ModifierViewHolder> {
    public final OnModifierSelectionListener listener;
    public final int maxSelections;
    public final List<ProductModifier.ModifierOption> options;
    /**
     * Same list object the caller passed in. toggleOption changes it directly, so the caller sees
     * each selection without anything being returned.
     */
    public final List<String> selectedProductIds;
    public final boolean showPrices;
    public final UiDecorator uiDecorator;

    /**
     * Looks up the checkbox, title and price views once at construction, so each bind only sets
     * values on cached references.
     */
    public static final class ModifierViewHolder extends BaseViewHolder<MultiSelectOptionBinding2> {
        public static final ModifierViewHolderFactory Companion = new ModifierViewHolderFactory(null);
        public CompoundButton checkBox;
        public TextView priceView;
        public TextView titleView;

        public final CompoundButton getCheckBox() {
            return this.checkBox;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public ModifierViewHolder(ViewGroup viewGroup) {
            // The shared function object inflates the row layout. The binding must exist before
            // the views below are read from it.
            super(viewGroup, ModifierBindingFactory.instance);
            AppCompatCheckBox appCompatCheckBox = getBinding().checkBox;
            Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "binding.checkBox");
            this.checkBox = appCompatCheckBox;
            DefaultFontTextView defaultFontTextView = getBinding().title;
            Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.title");
            this.titleView = defaultFontTextView;
            DefaultFontTextView defaultFontTextView2 = getBinding().price;
            Intrinsics.checkNotNullExpressionValue(defaultFontTextView2, "binding.price");
            this.priceView = defaultFontTextView2;
        }

        public ModifierViewHolder(ViewGroup viewGroup, DefaultConstructorMarker defaultConstructorMarker) {
            this(viewGroup);
        }

        public static final class ModifierViewHolderFactory {
            public ModifierViewHolderFactory() {
            }

            public ModifierViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * The adapter builds its holders only through this method. The null second argument is
             * ignored by the delegating constructor.
             */
            public final ModifierViewHolder create(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new ModifierViewHolder(viewGroup, null);
            }
        }
    }

    public interface OnModifierSelectionListener {
        void onSelectionChanged();
    }

    public ModifierOptionAdapter(UiDecorator uiDecorator, List<? extends ProductModifier.ModifierOption> options, List<String> selectedProductIds, int maxSelections, boolean showPrices, OnModifierSelectionListener onModifierSelectionListener) {
        this.uiDecorator = uiDecorator;
        // The cast only narrows the declared element type. The list itself is kept, not copied.
        this.options = (List<ProductModifier.ModifierOption>) options;
        this.selectedProductIds = selectedProductIds;
        this.maxSelections = maxSelections;
        this.showPrices = showPrices;
        this.listener = onModifierSelectionListener;
    }

    public static final void onBindViewHolder$lambda$0(ModifierOptionAdapter modifierOptionAdapter, ProductModifier.ModifierOption modifierOption, View view) {
        Intrinsics.checkNotNullParameter(modifierOptionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(modifierOption, "$product");
        modifierOptionAdapter.toggleOption(modifierOption);
    }

    /**
     * Removes the id if it was chosen; otherwise adds it only while fewer than maxSelections ids
     * are held. Example with maxSelections 2 and chosen ids a and b: tapping a leaves b, and
     * tapping c changes nothing because the size is already 2. Every row is then rebound, because
     * reaching or leaving the cap changes which other rows are enabled. The listener is told even
     * when nothing changed.
     */
    public final void toggleOption(ProductModifier.ModifierOption modifierOption) {
        if (!this.selectedProductIds.remove(modifierOption.getId()) && this.selectedProductIds.size() < this.maxSelections) {
            this.selectedProductIds.add(modifierOption.getId());
        }
        notifyItemRangeChanged(0, getItemCount());
        this.listener.onSelectionChanged();
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder modifierViewHolder, int i) {
        Intrinsics.checkNotNullParameter(modifierViewHolder, "holder");
        ProductModifier.ModifierOption modifierOption = this.options.get(i);
        modifierViewHolder.getTitleView().setText(modifierOption.getTitle());
        // The price line appears only for positive prices and is prefixed with a plus sign. When
        // prices are hidden or the price is not positive, the text is cleared so a recycled row
        // shows no old price.
        if (this.showPrices && modifierOption.getPrice() > 0.0d) {
            TextView priceView = modifierViewHolder.getPriceView();
            Resources resources = modifierViewHolder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
            priceView.setText(Intrinsics.stringPlus("+", CurrencyFormatter.formatCurrency(resources, modifierOption.getPrice())));
        } else {
            modifierViewHolder.getPriceView().setText((CharSequence) null);
        }
        modifierViewHolder.getCheckBox().setChecked(this.selectedProductIds.contains(modifierOption.getId()));
        // Once the cap is reached, rows that are not chosen are locked: the checkbox is disabled
        // and the row click is removed. Chosen rows stay clickable so they can still be unticked.
        // Both branches set the state explicitly because holders are reused.
        if (this.selectedProductIds.size() >= this.maxSelections && !this.selectedProductIds.contains(modifierOption.getId())) {
            modifierViewHolder.getCheckBox().setEnabled(false);
            modifierViewHolder.itemView.setOnClickListener(null);
        } else {
            modifierViewHolder.getCheckBox().setEnabled(true);
            modifierViewHolder.itemView.setOnClickListener(view -> onBindViewHolder$lambda$0(this, modifierOption, view));
        }
    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ModifierViewHolder viewHolder = ModifierViewHolder.Companion.create(viewGroup);
        UiDecorator uiDecorator = this.uiDecorator;
        uiDecorator.decorateText(viewHolder.getTitleView());
        uiDecorator.decorateText(viewHolder.getPriceView());
        uiDecorator.decorateCheckBox(viewHolder.getCheckBox());
        return viewHolder;
    }
}
