/*
 * Sizes an image view so its height is a fixed ratio of its width, applied after the normal
 * measure pass.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its measured width by a ratio (height / width); a ratio of 0
 * leaves the measured size as it is.
 */
public class AspectRatioImageView extends AppCompatImageView {
    private float aspectRatio;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, int widthRatio, int heightRatio) {
        super(context);
        // The ratio is height over width, so 16 wide by 9 high gives 0.5625.
        aspectRatio = (float) heightRatio / widthRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // The new ratio takes effect at the next measure, which requestLayout asks for.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Only the height changes. A measured width of 400 at 0.5625 gives round(225.0) = 225.
            setMeasuredDimension(width, Math.round(width * aspectRatio));
        }
    }
}
