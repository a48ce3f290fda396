/*
 * Image view that scales its drawable to cover the whole view, then aligns it to the top or the
 * bottom and crops the rest. The alignment comes from a styled integer attribute mapped to the
 * nested ScaleType enum. The image matrix is recomputed each time setFrame gives the view new
 * bounds.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.Arrays;

public final class ImageScaleView extends AppCompatImageView {

    /**
     * Nested enum that hides ImageView.ScaleType inside this class; defaults to TOP_FIT.
     */
    public ScaleType scaleType = ScaleType.TOP_FIT;

    public ImageScaleView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageScaleView);

            if (a != null) {
                // Unknown values fall back to TOP_FIT, the same as a missing attribute.
                scaleType = ScaleType.factory.fromValue(a.getInteger(0, 0));
                a.recycle();
            }
        }
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            Matrix imageMatrix = this.getImageMatrix();
            float viewWidth = r - l;
            float viewHeight = b - t;
            float drawableWidth = drawable.getIntrinsicWidth();
            float drawableHeight = drawable.getIntrinsicHeight();
            float widthRatio, heightRatio, scale;
            widthRatio = viewWidth / drawableWidth;
            heightRatio = viewHeight / drawableHeight;
            if (viewWidth == drawableWidth && viewHeight == drawableHeight) {
                scale = 1.0F;
            } else {
                // The larger ratio makes the image cover both sides: a 400×300 view and a 200×200
                // drawable give ratios 2 and 1.5, so the scale is 2 and the image is 400×400.
                scale = Math.max(widthRatio, heightRatio);
            }

            drawableWidth *= scale;
            drawableHeight *= scale;
            // Scaling about the origin keeps the top-left corner fixed; the translation below then
            // positions the image.
            imageMatrix.setScale(scale, scale, 0.0F, 0.0F);

            switch (scaleType) {
                case BOTTOM_FIT:
                    // Centers horizontally and lines up the bottom edges: in the example the y
                    // shift is 300 − 400 = −100, cropping 100 pixels off the top.
                    imageMatrix.postTranslate((viewWidth - drawableWidth) / 2, viewHeight - drawableHeight);
                    break;
                case TOP_FIT:
                    // Centers horizontally and keeps the top edge, so any overflow is cut from the
                    // bottom.
                    imageMatrix.postTranslate((viewWidth - drawableWidth) / 2, 0.0F);
                    break;
            }

            this.setImageMatrix(imageMatrix);
        }
        // The matrix is set before the superclass applies the new frame, so the new bounds are
        // drawn with it.
        return super.setFrame(l, t, r, b);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public enum ScaleType {
        TOP_FIT(0), BOTTOM_FIT(1);

        public final int value;

        public static final ScaleTypeFactory factory = new ScaleTypeFactory();

        ScaleType(int value) {this.value = value;}

        public static final class ScaleTypeFactory {
            public ScaleType fromValue(int value) {
                return Arrays.stream(ScaleType.values()).filter(type -> type.value == value).findFirst().orElse(ScaleType.TOP_FIT);
            }
        }
    }
}
