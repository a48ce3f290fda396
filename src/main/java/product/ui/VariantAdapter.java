/*
 * List of product variants, where each row shows a label, a formatted price and an optional
 * radio-style check mark. submitList rebuilds a productId-to-price map before passing the list to
 * the base adapter. Selection is held only as selectedId, and changing it or the checkable flag
 * rebinds rows so each one recomputes its checked state. Unavailable variants are drawn faded and
 * ignore taps. Taps on available ones go to onItemPicked, and the caller decides whether to call
 * select().
 */
package product.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import app.menu.Product;

import app.theme.UiDecorator;

import app.ui.binding.InlineProductVariantBinding;

import app.util.AppExtensionsKt;

import app.util2.CurrencyFormatter;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

public final class VariantAdapter extends BaseAdapter<Product, VariantAdapter.VariantViewHolder>  {
    public final UiDecorator uiDecorator;
    public final Function1<Product, Unit> onItemPicked;
    /**
     * Filled only by submitList, which clears it first so prices from an earlier list never
     * remain. It keeps insertion order, and a repeated productId keeps the last price.
     */
    public final Map<String, Double> priceMap = new LinkedHashMap();
    /**
     * Compared with each row's productId during binding to decide the check mark.
     */
    public String selectedId;
    public boolean checkable;

    public VariantAdapter(UiDecorator uiDecorator, boolean checkable, Function1<? super Product, Unit> onItemPicked) {
        super(null, 1, null);
        this.uiDecorator = uiDecorator;
        this.onItemPicked = (Function1) onItemPicked;
        this.checkable = checkable;
    }

    @Override
    public void submitList(List<Product> list) {
        // Runs even for a null list, so a null submission leaves the map empty.
        this.priceMap.clear();
        if (list != null) {
            // Initial capacity is the list size, or 10 if the list is not a Collection.
            Collection pricePairs = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10)));
            Iterator<Product> iterator = list.iterator();

            while(iterator.hasNext()) {
                Product it = iterator.next();
                pricePairs.add(TuplesKt.to(it.getProductId(), it.getPrice()));
            }

            MapsKt.toMap((Iterable) ((List) pricePairs), this.priceMap);
        }

        // The base submit comes last, so the price map is already current when rows are bound.
        super.submitList(list);
    }

    @Override
    public long getItemId(int position) {
        Product product = (Product)this.getItem(position);
        // Derived from the productId string's hashCode, so the same product gets the same item id
        // across resubmissions.
        return (long)product.getProductId().hashCode();
    }

    @Override
    public VariantAdapter.VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VariantViewHolder holder = new VariantViewHolder(parent);
        this.uiDecorator.styleText(holder.getNameView());
        this.uiDecorator.styleText(holder.getPriceView());
        this.uiDecorator.styleCompoundButton(holder.getCheckBox());
        return holder;
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Resources resources = holder.itemView.getResources();
        final Product item = (Product)this.getItem(position);
        holder.getNameView().setText(item.getLabel());
        // With selectedId on the left, a null selection can be compared without throwing.
        boolean selected = Intrinsics.areEqual(this.selectedId, item.getProductId());

        // For example, an unavailable variant gets alpha 0.6 on its name, price and check mark.
        // Available ones are reset to 1 so a recycled holder does not stay faded.
        float opacity = 1f;
        if(item.isAvailable() == false){
            opacity = 0.6f;
        }

        holder.getNameView().setAlpha(opacity);
        holder.getPriceView().setAlpha(opacity);
        holder.getCheckBox().setAlpha(opacity);

        TextView priceView = holder.getPriceView();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        priceView.setText(CurrencyFormatter.formatCurrency(resources, item.getPrice()));
        // Visibility is set in both branches because holders are recycled; the checked state is
        // only updated while checkable is true.
        if (!this.checkable) {
            AppExtensionsKt.setVisibleOrGone (holder.getCheckBox(), false);
        } else {
            AppExtensionsKt.setVisibleOrGone(holder.getCheckBox(), true);
            holder.getCheckBox().setChecked(selected);
        }
        // Clearing the listener for unavailable items stops a recycled holder from keeping the
        // click listener of an earlier available item.
        if(item.isAvailable()) {
            holder.itemView.setOnClickListener(view -> this.onItemClicked(item, view));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private final void onItemClicked(Product item, View view) {
        Intrinsics.checkNotNullExpressionValue(item, "item");
        // Only reports the pick; the checked row changes only when select or setSelectedId is
        // called.
        this.onItemPicked.invoke(item);
    }

    public final void select(String id) {
        // Unlike setSelectedId, this rejects null, so clearing the selection has to go through
        // setSelectedId.
        Intrinsics.checkNotNullParameter(id, "id");
        this.setSelectedId(id);
    }

    public final void setSelectedId(String selectedId) {
        // Skips the rebind when the id is unchanged. Otherwise every row is refreshed, since both
        // the old and new selected rows need rebinding and their positions are not tracked.
        if (!Intrinsics.areEqual(this.selectedId, selectedId)) {
            this.selectedId = selectedId;
            this.notifyItemRangeChanged(0, this.getItemCount());
        }
    }

    public final void setCheckable(boolean checkable) {
        this.checkable = checkable;
        // Full refresh, because the check mark's visibility changes on every row.
        notifyDataSetChanged();
    }

    public static final class VariantViewHolder extends BaseViewHolder<InlineProductVariantBinding> {
        public final TextView nameView;
        public final TextView priceView;
        public final CompoundButton checkBox;

        public VariantViewHolder(ViewGroup parent) {
            super(parent, VariantInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Views are looked up once when the holder is created and cached in fields, so each
            // bind reads them directly.
            DefaultFontTextView nameText = ((InlineProductVariantBinding) this.getBinding()).nameTv;
            Intrinsics.checkNotNullExpressionValue(nameText, "binding.nameTv");
            this.nameView = (TextView)nameText;
            DefaultFontTextView priceText = ((InlineProductVariantBinding) this.getBinding()).priceTv;
            Intrinsics.checkNotNullExpressionValue(priceText, "binding.priceTv");
            this.priceView = (TextView)priceText;
            RadioButton checkboxButton = ((InlineProductVariantBinding) this.getBinding()).checkbox;
            Intrinsics.checkNotNullExpressionValue(checkboxButton, "binding.checkbox");
            this.checkBox = (CompoundButton)checkboxButton;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final CompoundButton getCheckBox() {
            return this.checkBox;
        }
    }
}
