/*
 * Frame layout, built on RoundedFrameLayout, that can set one side of its size from the other.
 * Three styled attributes set the ratio, whether it applies, and which side leads. When the ratio
 * is enabled, onMeasure replaces the following side's spec with the leading side's size times
 * aspectRatio and passes both specs to the parent's measure. The setters change these values at
 * runtime and request a new layout.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elnono.tenants.blueowlcoffee.R;

public class AspectRatioFrameLayout extends RoundedFrameLayout {

    /**
     * Multiplier for the derived side; a value of 1 keeps the layout square when enabled.
     */
    public float aspectRatio = 1.0F;
    public boolean aspectRatioEnabled;
    /**
     * 0 means width leads and height follows; 1 means height leads and width follows; any other
     * value makes onMeasure throw.
     */
    public int dominantMeasurement;

    public AspectRatioFrameLayout(Context context,
            AttributeSet attrs) {
        super(context, attrs);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout);
        // Read by index within the styleable (ratio, enabled flag, leading side) with defaults 1,
        // false and 0.
        aspectRatio = a.getFloat(0, 1.0F);
        aspectRatioEnabled = a.getBoolean(1, false);
        dominantMeasurement = a.getInt(2, 0);
        a.recycle();
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final boolean getAspectRatioEnabled() {
        return this.aspectRatioEnabled;
    }

    public final int getDominantMeasurement() {
        return this.dominantMeasurement;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.aspectRatioEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int widthMeasureSpec2;
            int heightMeasureSpec2;
            switch (this.dominantMeasurement) {
                case 0:
                    // Height becomes width times the ratio, truncated: width 300 and ratio 1.5
                    // give a height spec of 450, and the width spec passes through unchanged.
                    heightMeasureSpec2 =
                            MeasureSpec.makeMeasureSpec((int) ((float) width * this.aspectRatio),
                                    1073741824
                            );
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
                    break;
                case 1:
                    // Width becomes height times the ratio, truncated: height 401 and ratio 0.75
                    // give 300.75, so a width spec of 300.
                    widthMeasureSpec2 =
                            MeasureSpec.makeMeasureSpec((int) ((float) height * this.aspectRatio),
                                    1073741824
                            );
                    super.onMeasure(widthMeasureSpec2, heightMeasureSpec);
                    break;
                default:
                    // Reached only when the XML attribute holds a value other than 0 or 1, since
                    // the setter rejects such values.
                    throw new IllegalStateException(
                            "Unknown measurement with ID " + this.dominantMeasurement);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setAspectRatio(float value) {

        this.aspectRatio = value;
        // No relayout while disabled, because the ratio plays no part in measuring then.
        if (this.aspectRatioEnabled) {
            this.requestLayout();
        }
    }

    public final void setAspectRatioEnabled(boolean value) {

        this.aspectRatioEnabled = value;
        this.requestLayout();
    }

    public final void setDominantMeasurement(int measurementType) {

        // Only 0 and 1 are accepted; anything else throws before the field changes.
        if (!(measurementType == 1 || measurementType == 0)) {
            String message = "Invalid measurement type.".toString();
            throw new IllegalArgumentException(message);
        } else {
            this.dominantMeasurement = measurementType;
            this.requestLayout();
        }
    }

    public static final class Companion {

    }
}
