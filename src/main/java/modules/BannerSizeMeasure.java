/*
 * A static helper, never instantiated, that gives an exact height spec for a banner's width.
 */
package modules;

import android.view.View;

import com.dorvono.peppersdk.model.view.BannerSize;

/**
 * The height of a banner for the width that it is given, from the banner size's proportions.
 */
public final class BannerSizeMeasure {

    private BannerSizeMeasure() {
    }

    /**
     * An exact height measure spec: the width times the size's scale (height over width).
     */
    public static int heightMeasureSpec(BannerSize bannerSize, int width) {
        // For a width of 1080 and a scale of 0.5 the height is 540; rounding rather than
        // truncating makes 0.6 of a pixel count as one.
        int height = (int) Math.round(width * bannerSize.getScale());
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }
}
