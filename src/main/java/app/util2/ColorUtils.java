/*
 * Parses hex colour strings and derives new colours by scaling the RGB channels or replacing the
 * alpha, all as packed ARGB ints.
 */
package app.util2;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();
    private ColorUtils() {
    }

    // Accepts the short "#rgb" form as well as anything Color.parseColor understands.
    public static final int parseHexColor(String hexCode) {
        Intrinsics.checkNotNullParameter(hexCode, "hexCode");
        // Each digit of the short form is doubled, e.g. "#f0a" becomes "#ff00aa"; the first
        // character is skipped without a check.
        return hexCode.length() == 4 ? Color.parseColor("#" + hexCode.charAt(1) + hexCode.charAt(1) + hexCode.charAt(2) + hexCode.charAt(2) + hexCode.charAt(3) + hexCode.charAt(3)) : Color.parseColor(hexCode);
    }

    public static final int scaleColor(int color, float factor) {
        int alpha = Color.alpha(color);
        int red = MathKt.roundToInt((float) Color.red(color) * factor);
        int green = MathKt.roundToInt((float) Color.green(color) * factor);
        int blue = MathKt.roundToInt((float) Color.blue(color) * factor);
        // Alpha is kept and each channel is capped at 255, e.g. red 200 with a factor of 1.5
        // rounds to 300 and becomes 255.
        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    public static final int withAlphaFactor(int color, float factor) {
        // Replaces the colour's alpha rather than multiplying it; a factor of 0.5 gives (int)
        // 127.5 = 127.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) ((float) 255 * factor));
    }
}
