/*
 * Text view whose typeface is the simple_line_icons_pro font resource, so its characters are drawn
 * with that icon font.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnono.tenants.blueowlcoffee.R;

import androidx.core.content.res.ResourcesCompat;

public final class IconTextView extends AppCompatTextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public final void applyIconFont(Context context) {
        this.setTypeface(ResourcesCompat.getFont(context, R.font.simple_line_icons_pro));
    }
}
