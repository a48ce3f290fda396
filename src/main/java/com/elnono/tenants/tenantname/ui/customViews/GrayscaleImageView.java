/*
 * Image view that draws every image in grayscale.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class GrayscaleImageView extends AppCompatImageView {

    public GrayscaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyGrayscale();
    }

    public final void applyGrayscale() {
        final ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color and leaves each pixel's luminance; the filter stays on
        // the view, so images set later are also drawn in gray.
        matrix.setSaturation(0);
        this.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public GrayscaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
