/*
 * Text view that applies the app's custom font and scales every text size by a factor taken from
 * the app_fontScale integer resource.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.Objects;

import app.util2.FontLoader;

public final class CustomFontTextView extends PepperTextView {
    public float fontScale = 1.0F;

    public final void initFont(Context context) {
        FontLoader.applyCustomFont(context, this);
        // The resource is read as a percentage: 120 gives a factor of 1.2.
        fontScale = (float) this.getResources().getInteger(R.integer.app_fontScale) / 100;
        // getTextSize holds the size in pixels; passing it back through the override applies the
        // factor. Each later call that passes getTextSize back in multiplies by the factor again.
        this.setTextSize(0, this.getTextSize());
    }

    public CustomFontTextView(Context context) {
        super(context);
        initFont(context);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Every size change goes through here, so the factor applies whatever the unit.
        super.setTextSize(unit, size * fontScale);
    }

    @Override
    public void setTextSize(float size) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, Objects.requireNonNull(attrs));
        initFont(context);
    }
}
