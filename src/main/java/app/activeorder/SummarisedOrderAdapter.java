/*
 * Shows each order item as a summarised row with its quantity, product name, an optional price and
 * an optional extras line. Each row's text views get the decorator's colours once, when the row is
 * created. After that, binding only fills in text and visibility for the item at that position.
 * Changing the price flag rebinds every row, so prices can be switched on or off while the list is
 * showing.
 */
package app.activeorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.order.model.PreorderHelper;
import app.order.model.ProductPricingKt;
import app.strings.StringPlaceholderData;
import app.ui.binding.SummarisedOrderItemBinding;
import app.theme.UiDecorator;
import app.util.AppExtensionsKt;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.text.StringsKt;

import app.util2.CurrencyFormatter;

import kotlin.jvm.functions.Function3;

public final class SummarisedOrderAdapter extends BaseAdapter<OrderV4Item, SummarisedOrderAdapter.ViewHolder> {

    /**
     * Only used when a row is created, to colour that row's four text views.
     */
    public final UiDecorator uiDecorator;

    /**
     * Read on every bind. Setting it through setShowPrices refreshes the list, but writing the
     * field directly changes nothing until the rows are bound again.
     */
    public boolean showPrices;

    public SummarisedOrderAdapter(UiDecorator uiDecorator) {
        super(null, 1, null);

        this.uiDecorator = uiDecorator;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        OrderV4Item item = getItem(position);

        // The quantity goes into the counter_placeholder string resource as count placeholder data
        // rather than being shown as a raw number.
        viewHolder.getBinding().selectionCount.setText(
                viewHolder.itemView.getContext().getString(R.string.counter_placeholder,
                        StringPlaceholderData.withCount(item.getQuantity())));

        viewHolder.getBinding().itemName.setText(item.getProductName());

        // Visibility is set in both branches because recycled rows keep the state of the item they
        // showed before. Without the else branch, a hidden-price list could still show old prices.
        if (showPrices) {
            viewHolder.getBinding().priceTv.setText(CurrencyFormatter.formatCurrency(
                    viewHolder.itemView.getContext().getResources(), ProductPricingKt.itemPrice(item)));
            AppExtensionsKt.setVisibleOrGone(viewHolder.getBinding().priceTv, true);
        } else {
            AppExtensionsKt.setVisibleOrGone(viewHolder.getBinding().priceTv, false);
        }

        // Both a null description and a blank one hide the extras line. For example, a description
        // of only spaces is treated like having no extras.
        String extras = PreorderHelper.INSTANCE.getItemDescription(item);

        if (extras == null || StringsKt.isBlank(extras)) {
            AppExtensionsKt.setVisibleOrGone(viewHolder.getBinding().itemExtras, false);
        } else {
            AppExtensionsKt.setVisibleOrGone(viewHolder.getBinding().itemExtras, true);
            viewHolder.getBinding().itemExtras.setText(extras);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(parent);

        // Colours and text size are applied at creation rather than at bind time, so they stay
        // with the view through recycling and are not redone for each item.
        uiDecorator.applyTextAndLinkColors(viewHolder.getBinding().selectionCount);
        uiDecorator.applyTextAndLinkColors(viewHolder.getBinding().itemName);
        uiDecorator.applyTextAndLinkColors(viewHolder.getBinding().itemExtras);
        uiDecorator.applyTextAndLinkColors(viewHolder.getBinding().priceTv);
        // The int is widened to float, and TextView.setTextSize(float) reads it in scaled pixels.
        viewHolder.getBinding().itemExtras.setTextSize(12);

        return viewHolder;
    }

    public void setShowPrices(boolean showPrices) {
        this.showPrices = showPrices;
        // A full refresh is needed because the flag affects every visible row, not one position.
        notifyDataSetChanged();
    }

    public static final class ViewHolder extends BaseViewHolder<SummarisedOrderItemBinding> {
        public ViewHolder(ViewGroup parent) {
            super(parent, BindingInflater.INSTANCE);
        }

        /**
         * A three-argument function object: the base holder hands it an inflater, a parent and an
         * attach flag, and gets the row binding back.
         */
        public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
            public static final BindingInflater INSTANCE = new BindingInflater();

            public final SummarisedOrderItemBinding inflateBinding(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
                return SummarisedOrderItemBinding.inflate(p0, parent, attachToParent);
            }

            @Override
            public Object invoke(Object inflater, Object parent, Object attachToParent) {
                // The untyped arguments are cast directly, so any other argument types throw
                // ClassCastException.
                return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
            }

            public BindingInflater() {
                super(3, SummarisedOrderItemBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/SummarisedOrderItemBinding;", 0);
            }
        }
    }
}
