/*
 * Clips its children's drawing to a rounded rectangle the size of the view. The rectangle is
 * rebuilt on each draw from four corner radii. The setters only store radii and invalidate, so the
 * next dispatchDraw picks them up.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that clips its children to a rectangle with rounded corners; each corner has its own
 * radius, and all are 0 (square) until set.
 */
public class RoundedFrameLayout extends FrameLayout {
    /**
     * The path and the bounds are kept between draws and reset in dispatchDraw rather than
     * allocated each frame.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float topLeft;
    private float topRight;
    private float bottomRight;
    private float bottomLeft;

    public RoundedFrameLayout(Context context) {
        super(context);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float radius) {
        topLeft = radius;
        topRight = radius;
        bottomRight = radius;
        bottomLeft = radius;
        invalidate();
    }

    public void setCornerRadiusTopLeft(float radius) {
        topLeft = radius;
        invalidate();
    }

    public void setCornerRadiusTopRight(float radius) {
        topRight = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With every radius at 0, the children draw without a clip and the path work is skipped.
        if (topLeft == 0 && topRight == 0 && bottomRight == 0 && bottomLeft == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The save count lets restoreToCount undo the clip, so the clip does not carry over into
        // what the parent draws next.
        int saveCount = canvas.save();
        rect.set(0, 0, getWidth(), getHeight());
        // rewind empties the previous frame's path, which addRoundRect would otherwise add to.
        path.rewind();
        // x/y pairs clockwise from the top-left corner
        path.addRoundRect(rect, new float[] {topLeft, topLeft, topRight, topRight, bottomRight,
                bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
