/*
 * Fills an Indicator from the PageIndicatorView XML attributes. init obtains the styled attributes
 * once, runs four readers in a fixed order and then recycles the array. Each reader fetches its
 * attributes with defaults, clamps them into range and writes them into the shared style object.
 * The order matters because readLayoutAttrs reads the animation type that readAnimationAttrs has
 * just stored.
 */
package pageindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;
import com.rd.pageindicatorview.R;
import com.rd.utils.DensityUtils;

/**
 * 自定义属性解析器，按照自定义属性来设置指示器配置
 */
public class PageIndicatorAttrsReader {

    /**
     * Target of every setter in this class; the reader changes it and keeps no other state.
     */
    public Indicator style;

    public PageIndicatorAttrsReader(Indicator style) {
        this.style = style;
    }

    /**
     * The TypedArray is recycled after the last reader, so no reader may hold on to it. Attributes
     * absent from attrs fall back to each reader's default.
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        readCountAttrs(typedArray);
        readColorAttrs(typedArray);
        readAnimationAttrs(typedArray);
        readLayoutAttrs(typedArray);
        typedArray.recycle();
    }

    public final void readCountAttrs(TypedArray typedArray) {
        final int resId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, -1);
        final boolean dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        final boolean interactive = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
        int count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // An absent count reads as -1 and becomes 3, while an explicit value is kept as given.
        count = count == -1 ? 3 : count;
        int selectedPosition = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        selectedPosition = selectedPosition < 0 ? 0 : selectedPosition;
        // Clamps the selection into 0..count-1, e.g. count 3 with piv_select 7 gives 2. When count
        // is 0 the upper clamp is skipped, so only negatives are changed.
        selectedPosition = count > 0 && selectedPosition > count - 1 ? count - 1 : selectedPosition;

        style.setViewPagerId(resId);
        style.setAutoVisibility(dynamicCount);
        style.setDynamicCount(interactive);
        style.setCount(count);
        // Selected, selecting and last-selected all start equal, so PageIndicatorDrawer.drawItem
        // treats just one dot as selected at first.
        style.setSelectedPosition(selectedPosition);
        style.setSelectingPosition(selectedPosition);
        style.setLastSelectedPosition(selectedPosition);
    }

    public final void readColorAttrs(TypedArray typedArray) {
        // These defaults apply only when the color attributes are absent.
        final int defaultUnselectedColor = Color.parseColor("#33ffffff");
        final int defaultSelectedColor = Color.parseColor("#ffffff");

        int unselectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, defaultUnselectedColor);
        int selectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_selectedColor, defaultSelectedColor);

        style.setUnselectedColor(unselectedColor);
        style.setSelectedColor(selectedColor);
    }

    public final void readAnimationAttrs(TypedArray typedArray) {
        // Duration defaults to 350 and negatives become 0; the idle duration read below gets no
        // such clamp.
        long animationDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350);
        animationDuration = animationDuration < 0 ? 0 : animationDuration;
        // An absent attribute falls back to NONE's ordinal before toAnimationType maps the number.
        AnimationType animationType = toAnimationType(typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, AnimationType.NONE.ordinal()));
        RtlMode autoHideMode = toAutoHideMode(typedArray.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, RtlMode.Off.ordinal()));
        boolean fadeEnabled = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);
        boolean autoHideEnabled = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long autoHideDelay = typedArray.getInt(R.styleable.PageIndicatorView_piv_idleDuration, 3000);

        style.setAnimationDuration(animationDuration);
        style.setInteractiveAnimation(fadeEnabled);
        style.setAnimationType(animationType);
        style.setRtlMode(autoHideMode);
        style.setFadeOnIdle(autoHideEnabled);
        style.setIdleDuration(autoHideDelay);
    }

    /**
     * Maps 1 to 9 to their animation types, and 0 or any other number to NONE.
     */
    public final AnimationType toAnimationType(int id) {
        switch (id) {
            case 1:
                return AnimationType.COLOR;

            case 2:
                return AnimationType.SCALE;

            case 3:
                return AnimationType.WORM;

            case 4:
                return AnimationType.SLIDE;

            case 5:
                return AnimationType.FILL;

            case 6:
                return AnimationType.THIN_WORM;

            case 7:
                return AnimationType.DROP;

            case 8:
                return AnimationType.SWAP;

            case 9:
                return AnimationType.SCALE_DOWN;

            case 0:
            default:
                return AnimationType.NONE;
        }
    }

    /**
     * Maps 0 to On and 1 to Off, while 2 or any other value gives Auto.
     */
    public final RtlMode toAutoHideMode(int index) {
        switch (index) {
            case 0:
                return RtlMode.On;

            case 1:
                return RtlMode.Off;

            case 2:
                return RtlMode.Auto;

            default:
                return RtlMode.Auto;
        }
    }

    /**
     * Must run after readAnimationAttrs, because the stroke is kept only when the stored type is
     * FILL.
     */
    public final void readLayoutAttrs(TypedArray typedArray) {
        final int orientId = typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation.HORIZONTAL.ordinal());
        // Only 0 means horizontal, and every other value is vertical.
        final Orientation orientation = orientId == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        final float defaultRadius = DensityUtils.dpToPx(6);

        // Dimensions come back in pixels with dp defaults converted by DensityUtils, then are
        // truncated to int and clamped to at least 0.
        int orientRadius = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius, defaultRadius);
        orientRadius = orientRadius < 0 ? 0 : orientRadius;
        final float defaultSpacing = DensityUtils.dpToPx(8);
        int orientSpacing = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding, defaultSpacing);
        orientSpacing = orientSpacing < 0 ? 0 : orientSpacing;

        float scale = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // Clamps the scale into 0.3..1, e.g. 1.5 becomes 1 and 0.1 becomes 0.3.
        scale = scale > 1 ? 1 : scale < 0.3f ? 0.3f : scale;

        final float defaultStrokeWidth = DensityUtils.dpToPx(1);
        int orientStroke = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, defaultStrokeWidth);
        // The stroke is capped at the radius, e.g. radius 6 and stroke 9 give 6, but it is not
        // clamped below 0.
        orientStroke = orientStroke > orientRadius ? orientRadius : orientStroke;

        // Any animation type other than FILL stores a stroke of 0.
        int stroke = style.getAnimationType() == AnimationType.FILL ? orientStroke : 0;

        style.setRadius(orientRadius);
        style.setOrientation(orientation);
        style.setPadding(orientSpacing);
        style.setScaleFactor(scale);
        style.setStroke(stroke);
    }
}
