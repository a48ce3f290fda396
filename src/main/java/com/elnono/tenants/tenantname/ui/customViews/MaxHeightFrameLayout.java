/*
 * Frame layout that can cap its measured height. When maxHeight is null there is no cap; otherwise
 * onMeasure replaces the parent's height spec with an at-most spec of maxHeight.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.Unit;

public final class MaxHeightFrameLayout extends FrameLayout {

    /**
     * In pixels; null leaves measuring to the parent's spec.
     */
    public Integer maxHeight;

    public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in the layout editor's edit mode, so previews show no cap.
        if (!this.isInEditMode() && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
            if (a != null) {
                // -1 marks a missing attribute and leaves maxHeight null.
                int height = a.getDimensionPixelSize(0, -1);
                if (height != -1)
                    setMaxHeight(height);
                a.recycle();
            }
        }

    }

    public final Integer getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Unit nonNullMaxHeight = this.maxHeight == null ? null : Unit.INSTANCE;
        if (nonNullMaxHeight != null) {
            // The incoming height spec is dropped: with maxHeight 500 and a parent offering
            // exactly 800, the layout measures up to 500.
            int height = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, height);
        }

        if (nonNullMaxHeight == null)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Passing null removes the cap; in both cases a new layout is requested.
     */
    public final void setMaxHeight(Integer value) {
        this.maxHeight = value;
        this.requestLayout();
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
