/*
 * Computes the indicator view's size from the Indicator and the parent's measure specs, then
 * writes width and height back into the Indicator and returns them as a Pair.
 */
package pageindicator;

import android.util.Pair;
import android.view.View;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class PageIndicatorMeasurer {

    /**
     * 通过 config 应用的样式和 widthMeasureSpec、heightMeasureSpec 来测量 View，
     * 特别地，DROP 效果需要多增加一部分尺寸
     */
    public Pair<Integer, Integer> measure(Indicator config, int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int count = config.getCount();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        int padding = config.getPadding();

        int paddingLeft = config.getPaddingLeft();
        int paddingTop = config.getPaddingTop();
        int paddingRight = config.getPaddingRight();
        int paddingBottom = config.getPaddingBottom();

        // Turns the radius into a diameter, e.g. count 3, radius 6, stroke 0 and padding 8 give
        // width 12*3 + 0 + 8*2 = 52 and height 12.
        radius = radius * 2;
        int viewWidth = 0;
        int viewHeight = 0;

        // A count of 0 leaves the content size at 0, so only the view padding remains.
        if (count != 0) {
            viewWidth = (radius * count) + (2 * stroke * count) + (padding * (count - 1));
            viewHeight = radius + stroke;

            // Vertical layouts swap the two values so the dots run along the height.
            if (config.getOrientation() != Orientation.HORIZONTAL) {
                int temp = viewWidth;
                viewWidth = viewHeight;
                viewHeight = temp;
            }
        }

        // DROP doubles the side across the dots: the height when horizontal, the width when
        // vertical.
        if (config.getAnimationType() == AnimationType.DROP) {
            viewWidth = config.getOrientation() == Orientation.HORIZONTAL ? viewWidth : viewWidth * 2;
            viewHeight = config.getOrientation() == Orientation.HORIZONTAL ? viewHeight * 2 : viewHeight;
        }

        viewWidth += paddingLeft + paddingRight;
        viewHeight += paddingTop + paddingBottom;

        // EXACTLY takes the parent's size, AT_MOST caps the computed size at it, and UNSPECIFIED
        // keeps the computed size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            viewWidth = Math.min(viewWidth, widthSize);
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            viewHeight = Math.min(viewHeight, heightSize);
        }

        // Keeps both sizes from going negative before they are stored.
        viewWidth = Math.max(viewWidth, 0);
        viewHeight = Math.max(viewHeight, 0);

        config.setWidth(viewWidth);
        config.setHeight(viewHeight);
        return new Pair<>(viewWidth, viewHeight);
    }
}
