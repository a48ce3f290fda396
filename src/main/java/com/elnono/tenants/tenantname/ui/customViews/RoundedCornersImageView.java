/*
 * An aspect-ratio image view that clips its drawing to a rectangle whose four corners are rounded
 * independently. The radii come from styled attributes at construction or from setCornerRadii,
 * which also requests a redraw. onDraw rebuilds the clip path from the current radii on every draw
 * and draws the image inside it. path and rect are reused scratch objects owned by onDraw and hold
 * nothing between frames.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;


/**
 * <p>
 * A custom image view that provides rounded corners for the image.
 *
 * @see AspectRatioImageView
 */
public final class RoundedCornersImageView extends AspectRatioImageView {

    public final Path path = new Path();
    public final RectF rect = new RectF();

    public float bottomLeftCornerRadius;
    public float bottomRightCornerRadius;
    public float topLeftCornerRadius;
    public float topRightCornerRadius;

    public RoundedCornersImageView(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public final void readAttributes(final Context context,
            final AttributeSet attrs) {
        // attrs is passed without a null check. Missing attributes default to radius 0, which
        // gives a square corner.
        final TypedArray styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersImageView);

        // Attribute indices map to corners as 2 top-left, 3 top-right, 0 bottom-left and 1
        // bottom-right.
        topLeftCornerRadius =
                styledAttributes.getDimension(2, 0f);
        topRightCornerRadius =
                styledAttributes.getDimension(3, 0f);
        bottomLeftCornerRadius =
                styledAttributes.getDimension(0, 0f);
        bottomRightCornerRadius =
                styledAttributes.getDimension(1, 0f);

        styledAttributes.recycle();
    }

    public final void setCornerRadii(final float topLeft,
            final float topRight,
            final float bottomLeft,
            final float bottomRight) {
        topLeftCornerRadius = topLeft;
        topRightCornerRadius = topRight;
        bottomLeftCornerRadius = bottomLeft;
        bottomRightCornerRadius = bottomRight;
        // Radii are read only in onDraw, so a redraw is needed for the change to show.
        invalidate();
    }

    public final float getBottomLeftCornerRadius() {
        return bottomLeftCornerRadius;
    }

    public final float getBottomRightCornerRadius() {
        return bottomRightCornerRadius;
    }

    public final float getTopLeftCornerRadius() {
        return topLeftCornerRadius;
    }

    public final float getTopRightCornerRadius() {
        return topRightCornerRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int saveCount = canvas.save();

        float[] radii = new float[8];

        // addRoundRect reads x/y radius pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left. Both values of each pair are equal, so every corner is
        // circular.
        radii[0] = radii[1] = topLeftCornerRadius;
        radii[2] = radii[3] = topRightCornerRadius;
        radii[4] = radii[5] = bottomRightCornerRadius;
        radii[6] = radii[7] = bottomLeftCornerRadius;

        // Spans the whole view. For example, a 200x100 view with all radii 16 clips to that area
        // with 16px corners.
        rect.set(0, 0, getWidth(), getHeight());

        // Clears the previous frame's shape so the new outline does not add to it.
        path.rewind();
        path.addRoundRect(rect, radii, Path.Direction.CW);

        canvas.clipPath(path);

        super.onDraw(canvas);

        // Restoring to the saved count drops the clip, so drawing done after this view's content
        // is not affected.
        canvas.restoreToCount(saveCount);
    }

}
