package pageindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 自定义属性解析器，按照自定义属性来设置指示器配置
 */
public class PageIndicatorAttrsReader {

    public dh.a_2 style;

    public PageIndicatorAttrsReader(dh.a_2 style) {
        this.style = style;
    }

    /**
     * Order matters. readLayoutAttrs reads the animation type set by readAnimationAttrs to decide
     * the stroke. The array is recycled last and must not be read afterwards.
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, gh.a_2.a, 0, 0);
        readCountAttrs(typedArray);
        readColorAttrs(typedArray);
        readAnimationAttrs(typedArray);
        readLayoutAttrs(typedArray);
        typedArray.recycle();
    }

    public final void readCountAttrs(TypedArray typedArray) {
        final int resId = typedArray.getResourceId(gh.a_2.s, -1);
        final boolean dynamicCount = typedArray.getBoolean(gh.a_2.d, true);
        final boolean interactive = typedArray.getBoolean(gh.a_2.f, false);
        int count = typedArray.getInt(gh.a_2.e, -1);
        // A missing count (or an explicit -1) becomes 3. An explicit 0 stays 0.
        count = count == -1 ? 3 : count;
        int selectedPosition = typedArray.getInt(gh.a_2.o, 0);
        // Clamped to [0, count - 1]; for example, count 3 with selected 5 gives 2. With count 0
        // only the lower bound applies.
        selectedPosition = selectedPosition < 0 ? 0 : selectedPosition;
        selectedPosition = count > 0 && selectedPosition > count - 1 ? count - 1 : selectedPosition;

        // The same clamped position is passed to all three position setters.
        style.Z(resId);
        style.C(dynamicCount);
        style.E(interactive);
        style.D(count);
        style.V(selectedPosition);
        style.W(selectedPosition);
        style.K(selectedPosition);
    }

    public final void readColorAttrs(TypedArray typedArray) {
        // Defaults are translucent white for unselected items and opaque white for the selected
        // one.
        final int defaultUnselectedColor = Color.parseColor("#33ffffff");
        final int defaultSelectedColor = Color.parseColor("#ffffff");

        int unselectedColor = typedArray.getColor(gh.a_2.r, defaultUnselectedColor);
        int selectedColor = typedArray.getColor(gh.a_2.p, defaultSelectedColor);

        style.Y(unselectedColor);
        style.U(selectedColor);
    }

    public final void readAnimationAttrs(TypedArray typedArray) {
        long animationDuration = typedArray.getInt(gh.a_2.b, 350);
        // Negative durations become 0. The default is 350.
        animationDuration = animationDuration < 0 ? 0 : animationDuration;
        ah.a_2 animationType = toAnimationType(typedArray.getInt(gh.a_2.c, ah.a_2.NONE.ordinal()));
        // The fallback is Off.ordinal(), which toAutoHideMode maps by its own table (0 On, 1 Off,
        // 2 Auto), not by ordinal.
        dh.d_2 autoHideMode = toAutoHideMode(typedArray.getInt(gh.a_2.m, dh.d_2.Off.ordinal()));
        boolean fadeEnabled = typedArray.getBoolean(gh.a_2.i, false);
        boolean autoHideEnabled = typedArray.getBoolean(gh.a_2.g, false);
        // Unlike the duration, the delay is not clamped. Negative values pass through.
        long autoHideDelay = typedArray.getInt(gh.a_2.h, 3000);

        style.A(animationDuration);
        style.J(fadeEnabled);
        style.B(animationType);
        style.S(autoHideMode);
        style.F(autoHideEnabled);
        style.I(autoHideDelay);
    }

    /**
     * Values outside 1..9, including 0, map to NONE.
     */
    public final ah.a_2 toAnimationType(int id) {
        switch (id) {
            case 1:
                return ah.a_2.COLOR;

            case 2:
                return ah.a_2.SCALE;

            case 3:
                return ah.a_2.WORM;

            case 4:
                return ah.a_2.SLIDE;

            case 5:
                return ah.a_2.FILL;

            case 6:
                return ah.a_2.THIN_WORM;

            case 7:
                return ah.a_2.DROP;

            case 8:
                return ah.a_2.SWAP;

            case 9:
                return ah.a_2.SCALE_DOWN;

            case 0:
            default:
                return ah.a_2.NONE;
        }
    }

    public final dh.d_2 toAutoHideMode(int index) {
        switch (index) {
            case 0:
                return dh.d_2.On;

            case 1:
                return dh.d_2.Off;

            case 2:
                return dh.d_2.Auto;

            default:
                // Any value above 2 or below 0 falls back to Auto.
                return dh.d_2.Auto;
        }
    }

    public final void readLayoutAttrs(TypedArray typedArray) {
        final int orientId = typedArray.getInt(gh.a_2.j, dh.b_2.HORIZONTAL.ordinal());
        // Any value other than 0 gives VERTICAL.
        final dh.b_2 orientation = orientId == 0 ? dh.b_2.HORIZONTAL : dh.b_2.VERTICAL;
        final float defaultRadius = hh.b_2.a(6);

        // Dimensions are truncated to int, and negatives become 0.
        int orientRadius = (int) typedArray.getDimension(gh.a_2.l, defaultRadius);
        orientRadius = orientRadius < 0 ? 0 : orientRadius;
        final float defaultSpacing = hh.b_2.a(8);
        int orientSpacing = (int) typedArray.getDimension(gh.a_2.k, defaultSpacing);
        orientSpacing = orientSpacing < 0 ? 0 : orientSpacing;

        float scale = typedArray.getFloat(gh.a_2.n, 0.7f);
        // Clamped to [0.3, 1]; for example, 1.5 gives 1 and 0.1 gives 0.3.
        scale = scale > 1 ? 1 : scale < 0.3f ? 0.3f : scale;

        final float defaultStrokeWidth = hh.b_2.a(1);
        int orientStroke = (int) typedArray.getDimension(gh.a_2.q, defaultStrokeWidth);
        // Stroke is capped at the radius but has no lower clamp.
        orientStroke = orientStroke > orientRadius ? orientRadius : orientStroke;

        // Stroke is nonzero only for FILL, which relies on the animation type already stored on
        // style.
        int stroke = style.b() == ah.a_2.FILL ? orientStroke : 0;

        style.R(orientRadius);
        style.L(orientation);
        style.M(orientSpacing);
        style.T(scale);
        style.X(stroke);
    }
}
