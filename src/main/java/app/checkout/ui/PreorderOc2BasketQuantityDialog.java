/*
 * Lets the user change the quantity of one order item in a bottom sheet. It shows a counter from 0
 * to 20 and a confirm button whose label carries the price for the chosen count. The factory
 * stores the item and starting count in the arguments and the callback in a field; onCreate reads
 * the item back and dismisses at once if it is missing. Each counter change recomputes the label
 * through updateConfirmText. Confirming passes the counter's count to the callback, then dismisses
 * with state loss allowed.
 */
package app.checkout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.injection3.BaseBottomSheetFragment;
import app.order.model.ProductPricingKt;
import app.strings.StringPlaceholderData;
import app.ui.binding.DialogPreorderOc2BasketQuantityBinding;
import app.util2.CurrencyFormatter;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreorderOc2BasketQuantityDialog extends BaseBottomSheetFragment<DialogPreorderOc2BasketQuantityBinding> {
    /**
     * Receives the confirmed count. It is kept only in this field, not in the arguments, so when
     * it is null confirm just dismisses.
     */
    public Function1<? super Integer, Unit> callback;
    /**
     * Null until onCreate reads it. While it is null, updateConfirmText leaves the button label
     * unchanged.
     */
    public OrderV4Item item;
    public final String tag = "PreorderOC2BasketQuantityDialog";

    public static final void setCallback(PreorderOc2BasketQuantityDialog dialog, Function1<? super Integer, Unit> callback) {
        dialog.callback = callback;
    }

    @Override
    public void populateViews() {
        DialogPreorderOc2BasketQuantityBinding binding = this.getBinding();
        this.getUiDecorator().styleQuantityCounter(binding.quantityCounter);
        this.getUiDecorator().styleBackground(binding.buttonContainer);
        this.getUiDecorator().styleButton(binding.button);
        Bundle arguments = this.getArguments();
        int initialValue = arguments == null ? 0 : arguments.getInt("initial_value");
        // The initial label is set directly because the change listener is attached only after
        // setCount.
        this.updateConfirmText(initialValue);
        binding.quantityCounter.setMinCount(0);
        binding.quantityCounter.setMaxCount(20);
        binding.quantityCounter.setCount(initialValue);
        binding.quantityCounter.setOnCountChangeListener(count -> onCountChanged(this, count));
        binding.button.setOnClickListener((view) -> {
            onConfirmClick(this, view);
        });
    }

    public final void confirm() {
        Function1<? super Integer, Unit> callback = this.callback;
        if (callback != null) {
            int count = this.getBinding().quantityCounter.getCount();
            callback.invoke(count);
        }

        // dismissAllowingStateLoss lets the sheet close even after its state has been saved, where
        // plain dismiss would throw.
        this.dismissAllowingStateLoss();
    }

    public static final void onConfirmClick(PreorderOc2BasketQuantityDialog dialog, View it) {
        dialog.confirm();
    }

    public final void updateConfirmText(int count) {
        OrderV4Item orderItem = this.item;
        if (orderItem != null) {
            // Unit price is the item's total price divided by its quantity, then scaled by count.
            // A total of 9.0 for quantity 3 at count 2 gives 3.0 * 2 = 6.0. The double casts keep
            // the division in floating point.
            double price = ProductPricingKt.itemPrice(orderItem) / (double)orderItem.getQuantity() * (double)count;
            this.getBinding().button.setText(this.requireContext().getString(R.string.preorder_oc2_basket_quantity_btn, StringPlaceholderData.Companion.withAmount(CurrencyFormatter.formatCurrency(this.getResources(), price))));
        }

    }

    public static final void onCountChanged(PreorderOc2BasketQuantityDialog dialog, int count) {
        dialog.updateConfirmText(count);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        Serializable serializable;
        if (arguments == null) {
            serializable = null;
        } else {
            serializable = arguments.getSerializable("item");
        }

        OrderV4Item orderItem;
        // Any value that is not an OrderV4Item, including a missing key, leaves item null.
        if (serializable instanceof OrderV4Item) {
            orderItem = (OrderV4Item)serializable;
        } else {
            orderItem = null;
        }

        this.item = orderItem;
        if (orderItem == null) {
            // Without an item there is nothing to price, so the sheet closes immediately.
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogPreorderOc2BasketQuantityBinding> getViewBindingInflater() {
        return PreorderOc2BasketQuantityBindingInflater.INSTANCE;
    }

    @Override
    public String getFragmentTag() {
        return this.tag;
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Item and count go into the arguments bundle. The callback is attached through
         * setCallback and is not saved in the bundle.
         */
        @NotNull
        public final PreorderOc2BasketQuantityDialog create(@NotNull OrderV4Item item, int initialValue,
                @NotNull Function1<? super Integer, Unit> callback) {
            PreorderOc2BasketQuantityDialog dialog = new PreorderOc2BasketQuantityDialog();
            Bundle args = new Bundle();
            args.putSerializable("item", (Serializable)item);
            args.putInt("initial_value", initialValue);
            dialog.setArguments(args);
            PreorderOc2BasketQuantityDialog.setCallback(dialog, callback);
            return dialog;
        }
    }
}
