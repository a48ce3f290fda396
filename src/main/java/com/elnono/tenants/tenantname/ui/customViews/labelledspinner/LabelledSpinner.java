/*
 * Wraps a text label and a spinner, inflated from one layout, in a padded frame and reports
 * selections to one listener as item indexes. The constructor connects the spinner's own selection
 * callback to that listener once. hasNoneOption is read on every selection, so changing it later
 * changes how indexes are reported.
 */
package com.elnono.tenants.tenantname.ui.customViews.labelledspinner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;

import ui.adapter.ListAdapterBase;

import androidx.core.view.ViewCompat;

public final class LabelledSpinner extends FrameLayout {
    public TextView labelView;
    public Spinner spinner;
    public ItemSelectedListener itemSelectedListener;
    /**
     * Defaults to true, so the adapter's first row is treated as a none entry rather than as an
     * item.
     */
    public boolean hasNoneOption = true;

    public LabelledSpinner(Context context, AttributeSet attrs) {
        // Mask 4 makes the delegated constructor replace defStyleAttr with 0, so views inflated
        // from XML use no default style attribute.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public LabelledSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        int padding = this.getResources().getDimensionPixelSize(R.dimen.default_margin_small);
        this.setPadding(0, padding, 0, padding);
        // Inflates the layout into this frame. Both lookups below depend on it and fail their null
        // checks if the layout lacks either id.
        inflate(context, R.layout.labelled_spinner, this);
        View view = this.findViewById(R.id.spinnerLabel);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.spinnerLabel)");
        this.labelView = (TextView)view;
        view = this.findViewById(R.id.labelledSpinner);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.labelledSpinner)");
        this.spinner = (Spinner)view;
        // Copies onto the spinner the background tint that the super constructor resolved for this
        // view from its attributes.
        ViewCompat.setBackgroundTintList((View)this.spinner, this.getBackgroundTintList());
        this.spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The listener is read at selection time, so one set later still receives events.
                // With the none option on, position 0 reports -1 and position 3 reports 2.
                ItemSelectedListener listener = LabelledSpinner.this.getOnItemSelectedListener();
                if (listener != null) {
                    // A leading "none" entry shifts every real item by one position
                    listener.onSelected(LabelledSpinner.this.getHasNoneOption() ? position - 1 : position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }));
    }

    public final void setAdapterWithSelection(ListAdapterBase adapter, int selection) {
        // The selection is a raw spinner position, so it counts any none entry, unlike the index
        // the listener reports.
        this.spinner.setAdapter(adapter);
        this.spinner.setSelection(selection);
    }

    public final void setLabelText(String labelText) {
        Intrinsics.checkNotNullParameter(labelText, "labelText");
        this.labelView.setText(labelText);
    }

    public final boolean getHasNoneOption() {
        return this.hasNoneOption;
    }

    public final void setHasNoneOption(boolean hasNoneOption) {
        this.hasNoneOption = hasNoneOption;
    }

    public final ItemSelectedListener getOnItemSelectedListener() {
        return this.itemSelectedListener;
    }

    public final void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public LabelledSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask drops attrs and bit 4 drops defStyleAttr before the three-argument
        // constructor is reached.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public interface ItemSelectedListener {
        void onSelected(int position);
    }
}
