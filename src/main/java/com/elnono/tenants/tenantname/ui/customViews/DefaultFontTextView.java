/*
 * Text view that sets the app's default font and switches that font between bold and normal weight
 * through a styled bold attribute or setBold.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.Objects;

import app.util2.FontLoader;

public final class DefaultFontTextView extends PepperTextView {
    public boolean bold;

    public DefaultFontTextView(Context context, AttributeSet attrs) {
        // requireNonNull makes a missing attribute set fail here, so the null check in
        // applyFontAttributes never sees null from this constructor.
        super(context, Objects.requireNonNull(attrs));
        applyFontAttributes(context, attrs);
    }

    private void applyFontAttributes(Context context, AttributeSet attributeSet) {
        FontLoader.applyDefaultFont(context, this);
        if (attributeSet != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attributeSet, R.styleable.DefaultFontTextView);
            if (a != null) {
                setBold(a.getBoolean(0, false));
                a.recycle();
                // Needed because setBold calls updateTypeface only when the value changes; with
                // the default false nothing would run and the normal style would never be applied.
                updateTypeface();
            }
        }
    }

    public final void updateTypeface() {
        // Passing the current typeface keeps the family, which the default font loader set, and
        // only changes the style.
        if (bold) {
            setTypeface(getTypeface(), Typeface.BOLD);
        } else {
            // Typeface.create with NORMAL removes a bold style from the current typeface; passing
            // the current typeface with NORMAL alone would leave it bold.
            setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    public final void setBold(boolean bold) {
        // Skips the typeface work when the value is unchanged.
        if (this.bold != bold) {
            this.bold = bold;
            updateTypeface();
        }
    }
}
