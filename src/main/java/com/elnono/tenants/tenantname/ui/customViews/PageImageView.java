/*
 * Builds an image view that fits its page image inside its bounds and keeps the image's
 * proportions.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One rendered page of a PDF in the viewer's pager: the page image fitted to the page's width.
 */
public final class PageImageView extends AppCompatImageView {

    public PageImageView(Context context) {
        this(context, null);
    }

    public PageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // With adjusted bounds, the view's size follows the drawable's aspect ratio.
        setAdjustViewBounds(true);
    }
}
