/*
 * Lets the user pick a quantity from 0 to 20 with a number picker in a dismissable dialog,
 * starting at the value the factory stored in its arguments. Confirming calls the optional confirm
 * listener with the confirm button as its view, then dismisses. The listener receives no value, so
 * it reads getSelectedValue itself. This works because the listener runs before dismiss.
 */
package app.checkout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.injection3.BaseBindingDialogFragment;
import app.theme.UiDecorator;
import app.ui.binding.DialogPreorderBasketQuantityBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreorderBasketQuantityDialog extends BaseBindingDialogFragment<DialogPreorderBasketQuantityBinding> {
    @Nullable
    public View.OnClickListener onConfirmListener;
    public final String tag = "PreorderBasketQuantityDialog";

    public final int getInitialValue() {
        Bundle arguments = this.getArguments();
        // With no arguments the value is 0, and a bundle without the key also gives 0 through
        // getInt's default.
        return arguments == null ? 0 : arguments.getInt("value");
    }

    public final int getSelectedValue() {
        // Reads the live picker, so it only works while the binding exists.
        return this.getBinding().valuePicker.getValue();
    }

    @Override
    public boolean isDismissable() {
        return true;
    }

    public final void confirm() {
        View.OnClickListener listener = this.onConfirmListener;
        // The listener runs before dismiss so it can still read the picker.
        if (listener != null) {
            listener.onClick(this.getBinding().confirmButton);
        }

        this.dismiss();
    }

    public final void setOnConfirmListener(@Nullable View.OnClickListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogPreorderBasketQuantityBinding> getViewBindingInflater() {
        return PreorderBasketQuantityBindingInflater.INSTANCE;
    }

    @Override
    public void populateViews() {
        // The range is set before the value, so the initial value is applied against the bounds 0
        // to 20.
        this.getBinding().valuePicker.setMinValue(0);
        this.getBinding().valuePicker.setMaxValue(20);
        this.getBinding().valuePicker.setValue(this.getInitialValue());
        UiDecorator uiDecorator = this.getUiDecorator();
        uiDecorator.styleValuePicker(this.getBinding().valuePicker);
        uiDecorator.styleButton(this.getBinding().confirmButton);
        this.getBinding().confirmButton.setOnClickListener((view) -> {
            onConfirmClick(this, view);
        });
    }

    @Override
    public String getFragmentTag() {
        return this.tag;
    }

    public static final void onConfirmClick(PreorderBasketQuantityDialog dialog, View it) {
        dialog.confirm();
    }

    public static final PreorderBasketQuantityDialog newInstance(int initialValue) {
        return factory.create(initialValue);
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final PreorderBasketQuantityDialog create(int initialValue) {
            PreorderBasketQuantityDialog dialog = new PreorderBasketQuantityDialog();
            Bundle args = new Bundle();
            args.putInt("value", initialValue);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
