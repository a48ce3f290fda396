/*
 * Number picker from the shawnlin library, configured on construction with a fully transparent
 * divider and its text sizes; setNumberPickerTextColor gives selected and unselected values the
 * same color.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.elnono.tenants.blueowlcoffee.R;

import com.shawnlin.numberpicker.NumberPicker;

public final class ExtendedNumberPicker extends NumberPicker {

    public ExtendedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public final void configure() {
        this.setDividerColor(0);
        this.setTextSize(R.dimen.text);
        this.setSelectedTextSize(com.elnono.secretdj.R.dimen.text_normal);
    }

    public final void setNumberPickerTextColor(int color) {
        this.setTextColor(color);
        this.setSelectedTextColor(color);
    }
}
