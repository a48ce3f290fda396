/*
 * Computes pixel sizes, item positions and touch hits for a row of indicator items read from an
 * Indicator, holding no state of its own. getTotalSize dispatches by orientation to
 * getHorizontalSize or getVerticalSize, which measure along the row with getItemCoordinate and
 * across it with getMaxIndicatorSize, then add left or top padding. getTouchedIndexOriented swaps
 * coordinates so getTouchedIndex can always scan along x. calculateScrollPosition turns paging
 * progress into a position and offset, and may update the indicator's selected position.
 */
package app.ui.view;

import android.util.Pair;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

/**
 * Utility class for indicator layout calculations.
 */
public class IndicatorLayoutUtils {

    /**
     * Gets the total size of the indicator.
     *
     * @param indicator The indicator.
     * @param itemCount The item count.
     *
     * @return The total size.
     */
    public static int getTotalSize(Indicator indicator, int itemCount) {
        if (indicator == null) {
            return 0;
        } else if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            return getHorizontalSize(indicator, itemCount);
        } else {
            return getVerticalSize(indicator, itemCount);
        }
    }

    public static int getItemCoordinate(Indicator indicator, int index) {
        int count = indicator.getCount();
        int vRadius = indicator.getRadius();
        int vStroke = indicator.getStroke();
        int padding = indicator.getPadding();

        final int radiusAndStroke = vRadius + vStroke / 2;
        final int height = vRadius + padding + vStroke / 2;

        // Each item advances the line by radiusAndStroke + height; with radius 10, stroke 4 and
        // padding 8 that is 12 + 20 = 32, so index 0 returns 12 and index 1 returns 44.
        int line = 0;
        for (int i = 0; i < count; i++) {
            if (index == i) {
                return line + radiusAndStroke;
            } else {
                line += radiusAndStroke + height;
            }
        }

        // The 'DROP' animation extends the item size.
        if (indicator.getAnimationType() == AnimationType.DROP) {
            line += vRadius * 2;
        }

        return line;
    }

    public static int getTouchedIndex(Indicator indicator, float touchedX, float touchedY) {
        int count = indicator.getCount();
        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();
        int padding = indicator.getPadding();
        int h = indicator.getOrientation() == Orientation.HORIZONTAL ? indicator.getHeight() : indicator.getWidth();

        // Slot 0 is scaleRadius + padding / 2 wide, later slots scaleRadius + padding; with radius
        // 10, stroke 4 and padding 8, slot 0 covers 0 to 26 and slot 1 covers 26 to 56.
        final int scaleRadius = radius * 2 + (stroke / 2);

        int startX = 0;

        for (int i = 0; i < count; i++) {
            int halfPadding = i > 0 ? padding : padding / 2;

            int endX = scaleRadius + halfPadding + startX;

            // Both bounds are inclusive, so a touch on a shared edge such as x = 26 goes to the
            // lower index, which the loop checks first.
            boolean touchedIsInsideShape = touchedX >= startX && touchedX <= endX;
            boolean touchedIsVisible = touchedY >= 0 && touchedY <= h;

            if (touchedIsInsideShape && touchedIsVisible) {
                return i;
            }

            startX = endX;
        }

        return -1;
    }

    public static int getTouchedIndexOriented(Indicator indicator, float touchedX, float touchedY) {

        if (indicator == null) {
            return -1;
        }

        float x = touchedX;
        float y = touchedY;

        // For vertical indicators the axes are swapped, so x runs along the items and y across
        // them, matching the width that getTouchedIndex takes as the cross bound.
        if (indicator.getOrientation() != Orientation.HORIZONTAL) {
            x = touchedY;
            y = touchedX;
        }

        return getTouchedIndex(indicator, x, y);
    }

    public static Pair<Integer, Float> calculateScrollPosition(Indicator indicator, int progress, float offset, boolean isRtl) {

        int count = indicator.getCount();
        int selectedPosition = indicator.getSelectedPosition();

        // RTL mirrors the progress: with count 5, progress 1 becomes 3.
        int targetProgress = isRtl ? (count - 1) - progress : progress;

        // Clamp the position to the first or last item if the progress is out of bounds.
        if (targetProgress < 0) {
            targetProgress = 0;
        } else if (targetProgress > count - 1) {
            targetProgress = count - 1;
        }

        // If the progress is past the selected position, reset the selection.
        if (targetProgress > selectedPosition || (isRtl ? targetProgress - 1 < selectedPosition : targetProgress + 1 < selectedPosition)) {
            indicator.setSelectedPosition(targetProgress);
            selectedPosition = targetProgress;
        }

        int scrollPosition;
        float scrollOffset;

        // Example with count 5, selected 2 and offset 0.3: progress 2 gives position 3 and offset
        // 0.3; progress 1 keeps selection 2 and gives position 1 and offset 0.7.
        if (selectedPosition == targetProgress && offset != 0) {
            scrollPosition = isRtl ? targetProgress - 1 : targetProgress + 1;
            scrollOffset = offset;
        } else {
            scrollPosition = targetProgress;
            scrollOffset = 1 - offset;
        }

        if (scrollOffset > 1) {
            scrollOffset = 1;
        } else if (scrollOffset < 0) {
            scrollOffset = 0;
        }

        return new Pair<>(scrollPosition, scrollOffset);
    }

    public static int getHorizontalSize(Indicator indicator, int itemCount) {
        if (indicator == null) {
            return 0;
        }

        int width;

        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            width = getItemCoordinate(indicator, itemCount);
        } else {
            width = getMaxIndicatorSize(indicator);
        }

        // The horizontal padding from indicator.getPaddingLeft() is added after the item length.
        return width + indicator.getPaddingLeft();
    }

    public static int getVerticalSize(Indicator indicator, int itemCount) {
        if (indicator == null) {
            return 0;
        }

        int height;

        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            height = getMaxIndicatorSize(indicator);
        } else {
            height = getItemCoordinate(indicator, itemCount);
        }

        return height + indicator.getPaddingTop();
    }

    public static int getMaxIndicatorSize(Indicator indicator) {
        int radius = indicator.getRadius();
        // The DROP animation needs three times the radius across the row.
        return indicator.getAnimationType() == AnimationType.DROP ? radius * 3 : radius;
    }
}
