/*
 * Lists options in one of three row styles chosen from maxSelections and multiSelect: radio rows
 * for a single choice, checkbox rows for several, or plus/minus counter rows where one option can
 * be taken more than once. updateData supplies the items, the caller's id list, the cap and the
 * listener; until it is called the list is empty. The id list is the only selection state. Tap and
 * button handlers edit it in place, then notifySelectionChanged triggers a payload rebind that
 * refreshes only the selection widgets and calls the listener. In counter mode an id appears in
 * the list once per unit chosen.
 */
package app.ui.modifiers;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseViewHolder;

import app.ui.binding.MultiSelectOptionBinding;
import app.ui.binding.QuantityOptionItemBinding;
import app.ui.binding.SingleSelectOptionItemBinding;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.robinhood.ticker.TickerView;

import extensions.ViewExtensionsKt;

import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.theme.UiDecorator;

import app.util2.CurrencyFormatter;
import app.util2.ImageLoader;

public final class MultiSelectOptionAdapter extends RecyclerView.Adapter<MultiSelectOptionAdapter.OptionViewHolder<? extends ViewBinding>> {
    /**
     * Payload sent with selection refreshes. The payload-aware onBindViewHolder looks for it so it
     * can skip rebinding titles, prices and images.
     */
    private static final String SELECTION_PAYLOAD = "SELECTION_CHANGED";
    public final UiDecorator uiDecorator;
    public List<OptionItem> options;
    public boolean multiSelect;
    public OnSelectionChangedListener listener;
    /**
     * After updateData this is the caller's own list, and the handlers change it directly. Counter
     * rows may store the same id several times.
     */
    public List<String> selectedProductIds = new ArrayList();
    /**
     * Limits the total number of ids the list may hold across all options; it is not a per-option
     * limit. A value of 1 selects radio rows.
     */
    public int maxSelections = 1;
    public boolean showPrices = true;

    static {
        new Companion(null);
    }

    /**
     * Holds the data for one row. equals and hashCode cover all five fields, so two items are
     * equal only if id, title, price, image and availability all match. Prices are compared
     * through Double.valueOf, so Double.equals rules apply: NaN equals NaN, and 0.0 differs from
     * -0.0.
     */
    public static final class OptionItem {
        public final boolean available;
        public final String id;
        public final String image;
        public final double price;
        public final String title;

        public OptionItem(String id, String title, double price, String image, boolean available) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            this.id = id;
            this.title = title;
            this.price = price;
            this.image = image;
            this.available = available;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptionItem)) {
                return false;
            }
            OptionItem optionItem = (OptionItem) other;
            return Intrinsics.areEqual(this.id, optionItem.id) && Intrinsics.areEqual(this.title, optionItem.title) && Intrinsics.areEqual((Object) Double.valueOf(this.price), (Object) Double.valueOf(optionItem.price)) && Intrinsics.areEqual(this.image, optionItem.image) && this.available == optionItem.available;
        }

        public final boolean getAvailable() {
            return this.available;
        }

        public final String getId() {
            return this.id;
        }

        public final String getImage() {
            return this.image;
        }

        public final double getPrice() {
            return this.price;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual multiply-by-31 scheme. A null image contributes 0
            // and availability contributes 1 or 0, matching the fields compared in equals.
            int result = ((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + Double.hashCode(this.price)) * 31;
            String image = this.image;
            int resultWithImage = (result + (image == null ? 0 : image.hashCode())) * 31;
            boolean available = this.available;
            int availableHash = available ? 1 : 0;
            if (available) {
                availableHash = 1;
            }
            return resultWithImage + availableHash;
        }

        @Override
        public String toString() {
            return "AbstractModifierOption(id=" + this.id + ", title=" + this.title + ", price=" + this.price + ", image=" + this.image + ", available=" + this.available + ")";
        }
    }

    /**
     * Common holder for the three row layouts. Each subclass returns null from the getters for
     * widgets its layout lacks: checkbox and radio holders have no counter or plus/minus buttons,
     * and the counter holder has no checkbox. Code that works on any holder must null-check these,
     * as bindCheckHolder does for the checkbox. onCreateViewHolder passes such nulls on to the
     * decorator.
     */
    public abstract static class OptionViewHolder<VB extends ViewBinding> extends BaseViewHolder<VB> {
        public static final OptionViewHolderFactory Companion = new OptionViewHolderFactory(null);

        public abstract CompoundButton getCheckBox();

        public abstract TickerView getCounterView();

        public abstract ImageView getImage();

        public abstract RoundedFrameLayout getImageContainer();

        public abstract ImageView getMinusButton();

        public abstract ImageView getPlusButton();

        public abstract TextView getPriceView();

        public abstract TextView getTitleView();

        public OptionViewHolder(ViewGroup viewGroup, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflaterFunction) {
            super(viewGroup, inflaterFunction);
        }

        public OptionViewHolder(ViewGroup viewGroup, Function3 inflaterFunction, DefaultConstructorMarker defaultConstructorMarker) {
            this(viewGroup, inflaterFunction);
        }

        /**
         * onCreateViewHolder uses this to build the holder that matches a view type.
         */
        public static final class OptionViewHolderFactory {
            public OptionViewHolderFactory() {
            }

            public OptionViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final MultiSelectViewHolder createMultiSelectHolder(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new MultiSelectViewHolder(viewGroup);
            }

            public final QuantityViewHolder createQuantityHolder(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new QuantityViewHolder(viewGroup);
            }

            public final SingleSelectViewHolder createSingleSelectHolder(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new SingleSelectViewHolder(viewGroup);
            }
        }

        /**
         * Checkbox row for view type 1, inflated through MultiSelectBindingFactory.
         */
        public static final class MultiSelectViewHolder extends OptionViewHolder<MultiSelectOptionBinding> {
            public MultiSelectViewHolder(ViewGroup viewGroup) {
                super(viewGroup, MultiSelectBindingFactory.instance, null);
            }

            @Override
            public CompoundButton getCheckBox() {
                AppCompatCheckBox appCompatCheckBox = getBinding().checkBox;
                Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "binding.checkBox");
                return appCompatCheckBox;
            }

            @Override
            public ImageView getImage() {
                ImageView imageView = getBinding().image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
                return imageView;
            }

            @Override
            public RoundedFrameLayout getImageContainer() {
                RoundedFrameLayout roundedFrameLayout = getBinding().imageContainer;
                Intrinsics.checkNotNullExpressionValue(roundedFrameLayout, "binding.imageContainer");
                return roundedFrameLayout;
            }

            @Override
            public ImageView getMinusButton() {
                return null;
            }

            @Override
            public ImageView getPlusButton() {
                return null;
            }

            @Override
            public TickerView getCounterView() {
                return null;
            }

            @Override
            public TextView getPriceView() {
                DefaultFontTextView defaultFontTextView = getBinding().price;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.price");
                return defaultFontTextView;
            }

            @Override
            public TextView getTitleView() {
                DefaultFontTextView defaultFontTextView = getBinding().title;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.title");
                return defaultFontTextView;
            }
        }

        /**
         * Radio-button row for view type 0. The radio button is returned through the
         * CompoundButton getter, so bindCheckHolder treats it like a checkbox.
         */
        public static final class SingleSelectViewHolder extends OptionViewHolder<SingleSelectOptionItemBinding> {
            public SingleSelectViewHolder(ViewGroup viewGroup) {
                super(viewGroup, SingleSelectBindingFactory.instance, null);
            }

            @Override
            public CompoundButton getCheckBox() {
                RadioButton radioButton = getBinding().checkBox;
                Intrinsics.checkNotNullExpressionValue(radioButton, "binding.checkBox");
                return radioButton;
            }

            @Override
            public ImageView getImage() {
                ImageView imageView = getBinding().image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
                return imageView;
            }

            @Override
            public RoundedFrameLayout getImageContainer() {
                RoundedFrameLayout roundedFrameLayout = getBinding().imageContainer;
                Intrinsics.checkNotNullExpressionValue(roundedFrameLayout, "binding.imageContainer");
                return roundedFrameLayout;
            }

            @Override
            public TextView getTitleView() {
                DefaultFontTextView defaultFontTextView = getBinding().title;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.title");
                return defaultFontTextView;
            }

            @Override
            public TextView getPriceView() {
                DefaultFontTextView defaultFontTextView = getBinding().price;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.price");
                return defaultFontTextView;
            }

            @Override
            public TickerView getCounterView() {
                return null;
            }

            @Override
            public ImageView getMinusButton() {
                return null;
            }

            @Override
            public ImageView getPlusButton() {
                return null;
            }
        }

        /**
         * Counter row for view type 2, bound by bindQuantityHolder. That method uses the buttons
         * and counter without null checks, because these getters either return the view or fail.
         */
        public static final class QuantityViewHolder extends OptionViewHolder<QuantityOptionItemBinding> {
            public QuantityViewHolder(ViewGroup viewGroup) {
                super(viewGroup, QuantityBindingFactory.instance, null);
            }

            @Override
            public ImageView getImage() {
                ImageView imageView = getBinding().image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
                return imageView;
            }

            @Override
            public RoundedFrameLayout getImageContainer() {
                RoundedFrameLayout roundedFrameLayout = getBinding().imageContainer;
                Intrinsics.checkNotNullExpressionValue(roundedFrameLayout, "binding.imageContainer");
                return roundedFrameLayout;
            }

            @Override
            public TextView getTitleView() {
                DefaultFontTextView defaultFontTextView = getBinding().title;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.title");
                return defaultFontTextView;
            }

            @Override
            public ImageView getMinusButton() {
                AppCompatImageView appCompatImageView = getBinding().minusButton;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.minusButton");
                return appCompatImageView;
            }

            @Override
            public ImageView getPlusButton() {
                ImageView imageView = getBinding().plusButton;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.plusButton");
                return imageView;
            }

            @Override
            public TickerView getCounterView() {
                TickerView tickerView = getBinding().counterTv;
                Intrinsics.checkNotNullExpressionValue(tickerView, "binding.counterTv");
                return tickerView;
            }

            @Override
            public TextView getPriceView() {
                DefaultFontTextView defaultFontTextView = getBinding().price;
                Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.price");
                return defaultFontTextView;
            }

            @Override
            public CompoundButton getCheckBox() {
                return null;
            }
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Starts with no items, an empty list of its own, a cap of one and prices shown, so nothing is
     * drawn until updateData is called.
     */
    public MultiSelectOptionAdapter(UiDecorator uiDecorator) {
        this.uiDecorator = uiDecorator;
        this.options = CollectionsKt.emptyList();
    }

    /**
     * Binds a radio or checkbox row, and the box mirrors whether the id is in the list. The row
     * stays clickable if the option is available and one of these holds: maxSelections is 1 (a tap
     * replaces the choice, so the cap never blocks), there is room left, or the option is already
     * chosen and can be unticked. Example with cap 3 and chosen ids a, b, c: row a stays enabled,
     * while row d is disabled and loses its click listener.
     */
    public final void bindCheckHolder(OptionViewHolder<? extends ViewBinding> optionViewHolder, OptionItem optionItem) {
        CompoundButton checkBox = optionViewHolder.getCheckBox();
        if (checkBox != null) {
            checkBox.setChecked(this.selectedProductIds.contains(optionItem.getId()));
        }
        if (optionItem.getAvailable() && (this.maxSelections == 1 || this.selectedProductIds.size() < this.maxSelections || this.selectedProductIds.contains(optionItem.getId()))) {
            CompoundButton checkBox2 = optionViewHolder.getCheckBox();
            if (checkBox2 != null) {
                checkBox2.setEnabled(true);
            }
            // The listener is set on the whole row, so tapping the label toggles too.
            optionViewHolder.itemView.setOnClickListener(view -> bindCheckHolder$lambda$1(this, optionItem, view));
            return;
        }
        CompoundButton checkBox3 = optionViewHolder.getCheckBox();
        if (checkBox3 != null) {
            checkBox3.setEnabled(false);
        }
        // Unavailable or blocked rows have their listener removed explicitly, because a recycled
        // holder may still carry one from an earlier option.
        optionViewHolder.itemView.setOnClickListener(null);
    }

    public static final void bindCheckHolder$lambda$1(MultiSelectOptionAdapter multiSelectOptionAdapter, OptionItem optionItem, View view) {
        Intrinsics.checkNotNullParameter(multiSelectOptionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(optionItem, "$option");
        multiSelectOptionAdapter.toggleSelection(optionItem);
    }

    /**
     * Binds a counter row. count is the number of times this option's id occurs in the list; for
     * example, list [a, b, a] gives 2 for a. Plus is enabled while the option is available and the
     * whole list is below the cap. With cap 3 and list [a, b, a], plus is off on every row while
     * minus stays on for a and b. Minus needs at least one unit of this option.
     */
    public final void bindQuantityHolder(final OptionViewHolder.QuantityViewHolder quantityViewHolder, final OptionItem optionItem) {
        // Count how many times this option is currently selected
        List<String> list = this.selectedProductIds;
        boolean isCollection = list instanceof Collection;
        int count = 0;
        if (isCollection && list.isEmpty()) {
            count = 0;
        } else {
            Iterator<String> it = list.iterator();
            if (!it.hasNext()) {
                count = 0;
            } else {
                int running = 0;
                while (true) {
                    int next = running + (Intrinsics.areEqual((String) it.next(), optionItem.getId()) ? 1 : 0);
                    // Guards the running count against int wraparound, throwing instead of
                    // producing a negative total.
                    if (next < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                    if (!it.hasNext()) {
                        count = next;
                        break;
                    }
                    running = next;
                }
            }
        }
        quantityViewHolder.getCounterView().setText(String.valueOf(count));
        final boolean canIncrease = optionItem.getAvailable() && this.selectedProductIds.size() < this.maxSelections;
        final boolean canDecrease = optionItem.getAvailable() && count > 0;
        if (canIncrease) {
            quantityViewHolder.getPlusButton().setEnabled(true);
            quantityViewHolder.getPlusButton().setOnClickListener(view -> bindQuantityHolder$lambda$3(this, optionItem, view));
        } else {
            quantityViewHolder.getPlusButton().setEnabled(false);
            quantityViewHolder.getPlusButton().setOnClickListener(null);
        }
        if (canDecrease) {
            quantityViewHolder.getMinusButton().setEnabled(true);
            quantityViewHolder.getMinusButton().setOnClickListener(view -> bindQuantityHolder$lambda$5(this, optionItem, view));
            return;
        }
        quantityViewHolder.getMinusButton().setEnabled(false);
        quantityViewHolder.getMinusButton().setOnClickListener(null);
    }

    /**
     * Re-checks the cap at click time, because another row's tap may have filled the list after
     * this row was bound. Each press appends one more copy of the id.
     */
    public static final void bindQuantityHolder$lambda$3(MultiSelectOptionAdapter multiSelectOptionAdapter, OptionItem optionItem, View view) {
        Intrinsics.checkNotNullParameter(multiSelectOptionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(optionItem, "$option");
        if (multiSelectOptionAdapter.selectedProductIds.size() < multiSelectOptionAdapter.maxSelections && multiSelectOptionAdapter.selectedProductIds.add(optionItem.getId())) {
            multiSelectOptionAdapter.notifySelectionChanged();
        }
    }

    /**
     * Removes one occurrence of the id, the first in the list, so a count of 2 drops to 1. Nothing
     * is refreshed if the id was already gone.
     */
    public static final void bindQuantityHolder$lambda$5(MultiSelectOptionAdapter multiSelectOptionAdapter, OptionItem optionItem, View view) {
        Intrinsics.checkNotNullParameter(multiSelectOptionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(optionItem, "$option");
        if (multiSelectOptionAdapter.selectedProductIds.remove(optionItem.getId())) {
            multiSelectOptionAdapter.notifySelectionChanged();
        }
    }

    /**
     * True only for the counter style, which needs multiSelect and a cap above one. A cap of one
     * gives radio rows whatever multiSelect says.
     */
    public final boolean isLimitedMultiSelect() {
        return this.multiSelect && this.maxSelections > 1;
    }

    /**
     * Rebinds every row with the selection payload, since a change can take the list to or from
     * the cap and so enable or disable other rows. Then calls the listener if one is set.
     */
    public final void notifySelectionChanged() {
        notifyItemRangeChanged(0, getItemCount(), SELECTION_PAYLOAD);
        OnSelectionChangedListener onSelectionChangedListener = this.listener;
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged();
        }
    }

    /**
     * With a cap of one, a tap either replaces the single choice or, on the option already chosen,
     * empties the list, so radio rows can be cleared. Otherwise the id is toggled and added only
     * while below the cap. The refresh and the listener run even when the tap changed nothing.
     */
    public final void toggleSelection(OptionItem optionItem) {
        if (this.maxSelections == 1) {
            if (!this.selectedProductIds.contains(optionItem.getId())) {
                this.selectedProductIds.clear();
                this.selectedProductIds.add(optionItem.getId());
            } else {
                this.selectedProductIds.clear();
            }
        } else if (!this.selectedProductIds.remove(optionItem.getId()) && this.selectedProductIds.size() < this.maxSelections) {
            this.selectedProductIds.add(optionItem.getId());
        }
        notifySelectionChanged();
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public long getItemId(int i) {
        // Derived from the id's string hash, so two distinct ids can share an item id.
        return this.options.get(i).getId().hashCode();
    }

    @Override
    public int getItemViewType(int i) {
        // The type depends only on the adapter settings, never on position, so every row in a list
        // uses the same layout. For example, multiSelect with cap 3 gives 2, no multiSelect with
        // cap 3 gives 1, and cap 1 gives 0.
        if (isLimitedMultiSelect()) {
            return 2;
        }
        return this.maxSelections == 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder<? extends ViewBinding> optionViewHolder, int i) {
        Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        OptionItem optionItem = this.options.get(i);
        optionViewHolder.getTitleView().setText(optionItem.getTitle());
        // The price shows with a plus sign only for positive prices when showPrices is set.
        // Otherwise the text is cleared and the view hidden, so the row collapses.
        if (this.showPrices && optionItem.getPrice() > 0.0d) {
            TextView priceView = optionViewHolder.getPriceView();
            Resources resources = optionViewHolder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
            priceView.setText(Intrinsics.stringPlus("+", CurrencyFormatter.formatCurrency(resources, optionItem.getPrice())));
            ViewExtensionsKt.setVisibleOrGone(optionViewHolder.getPriceView(), true);
        } else {
            optionViewHolder.getPriceView().setText((CharSequence) null);
            ViewExtensionsKt.setVisibleOrGone(optionViewHolder.getPriceView(), false);
        }
        // A null or blank image path hides the container and cancels any load still running for
        // this reused ImageView, so an earlier option's picture cannot land in this row.
        if (optionItem.getImage() != null && !StringsKt.isBlank(optionItem.getImage())) {
            ViewExtensionsKt.setVisibleOrGone(optionViewHolder.getImageContainer(), true);
            ImageLoader.loadImageDefaults$default(optionViewHolder.getImage(), optionItem.getImage(), false, false, null, null, new Transformation[0], null, false, null, 956, null);
        } else {
            ViewExtensionsKt.setVisibleOrGone(optionViewHolder.getImageContainer(), false);
            ImageLoader.INSTANCE.cancelLoad(optionViewHolder.getImage());
        }
        // Unavailable options dim each direct child of the row to 0.6 alpha. Available ones reset
        // to 1, since a recycled row may have been dimmed. Only immediate children are touched,
        // and nothing happens if the row view is not a ViewGroup.
        if (optionItem.getAvailable()) {
            View view = optionViewHolder.itemView;
            ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (viewGroup != null) {
                Iterable<View> children = ViewExtensionsKt.getChildren(viewGroup);
                if (children != null) {
                    for (View child : children) {
                        child.setAlpha(1.0f);
                    }
                }
            }
        } else {
            View itemView = optionViewHolder.itemView;
            ViewGroup viewGroup2 = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
            if (viewGroup2 != null) {
                Iterable<View> children2 = ViewExtensionsKt.getChildren(viewGroup2);
                if (children2 != null) {
                    for (View child : children2) {
                        child.setAlpha(0.6f);
                    }
                }
            }
        }
        // Selection widgets are bound last, according to the holder type.
        if (optionViewHolder instanceof OptionViewHolder.QuantityViewHolder) {
            bindQuantityHolder((OptionViewHolder.QuantityViewHolder) optionViewHolder, optionItem);
        } else {
            bindCheckHolder(optionViewHolder, optionItem);
        }
    }

    /**
     * Replaces every setting and the listener, keeping the caller's id list rather than a copy,
     * then rebinds all rows. A full rebind is needed because the view type follows maxSelections
     * and multiSelect, so the layouts may change.
     */
    public final void updateData(List<OptionItem> options, List<String> selectedProductIds, int maxSelections, boolean showPrices, boolean multiSelect, OnSelectionChangedListener onProductModifiedListener) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(selectedProductIds, "selectedProductIds");
        Intrinsics.checkNotNullParameter(onProductModifiedListener, "onProductModifiedListener");
        this.options = options;
        this.selectedProductIds = selectedProductIds;
        this.maxSelections = maxSelections;
        this.showPrices = showPrices;
        this.multiSelect = multiSelect;
        this.listener = onProductModifiedListener;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OptionViewHolder<? extends ViewBinding> optionViewHolder, int i, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is checked. A selection refresh rebinds just the checkbox or
        // counter state and leaves title, price, image and alpha as they are. Any other payload
        // goes to the base method, which falls back to the full two-argument bind.
        if (Intrinsics.areEqual(CollectionsKt.getOrNull(payloads, 0), SELECTION_PAYLOAD)) {
            if (optionViewHolder instanceof OptionViewHolder.QuantityViewHolder) {
                bindQuantityHolder((OptionViewHolder.QuantityViewHolder) optionViewHolder, this.options.get(i));
                return;
            } else {
                bindCheckHolder(optionViewHolder, this.options.get(i));
                return;
            }
        }
        super.onBindViewHolder(optionViewHolder, i, payloads);
    }

    @Override
    public OptionViewHolder<? extends ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        OptionViewHolder<?> itemView;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Only types 0, 1 and 2 from getItemViewType are valid; any other value
                    // throws.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid View Type: ", Integer.valueOf(i)));
                }
                itemView = OptionViewHolder.Companion.createQuantityHolder(viewGroup);
            } else {
                itemView = OptionViewHolder.Companion.createMultiSelectHolder(viewGroup);
            }
        } else {
            itemView = OptionViewHolder.Companion.createSingleSelectHolder(viewGroup);
        }
        // Each created holder is styled once. The decorator receives null for widgets the holder's
        // layout lacks, such as the checkbox of a counter row or the buttons of a checkbox row.
        UiDecorator uiDecorator = this.uiDecorator;
        uiDecorator.decorateText(itemView.getTitleView());
        uiDecorator.decorateText(itemView.getPriceView());
        uiDecorator.decorateCheckBox(itemView.getCheckBox());
        uiDecorator.decorateTicker(itemView.getCounterView());
        uiDecorator.decorateIconButton(itemView.getPlusButton());
        uiDecorator.decorateIconButton(itemView.getMinusButton());
        uiDecorator.decorateImageContainer(itemView.getImageContainer());
        return itemView;
    }
}
