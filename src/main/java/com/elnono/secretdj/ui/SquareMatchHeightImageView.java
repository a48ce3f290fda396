/*
 * Image view that forces itself square, sized from the height given by its parent.
 */
package com.elnono.secretdj.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareMatchHeightImageView extends AppCompatImageView {
    public SquareMatchHeightImageView(Context context) {
        super(context);
    }

    public SquareMatchHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareMatchHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Take the height of the parent and set the width to be the same
        int measuredWidth = MeasureSpec.getSize(heightMeasureSpec);
        // The width spec and the height mode are not consulted, so both sides equal the height
        // spec's size, even when that spec is UNSPECIFIED.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }


}
