package app.ui.decor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;

/**
 * A span that changes the text alpha and scales the text size.
 */
public final class ScaledTextSpan extends MetricAffectingSpan implements UpdateAppearance {

    public final float alpha;

    public final float sizeScale;

    /**
     * Creates a new scaled text span.
     * @param alpha The alpha value.
     * @param sizeScale The size scale.
     */
    public ScaledTextSpan(float alpha, float sizeScale) {

        this.alpha = alpha;
        this.sizeScale = sizeScale;
    }

    /**
     * Creates a new scaled text span with default arguments: masked values fall back to
     * an alpha of 0.7 and a size scale of 0.8.
     */
    public ScaledTextSpan(float alpha, float sizeScale, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask falls back to alpha 0.7 and bit 2 to size scale 0.8; mask 3 ignores
        // both passed values.
        this((mask & 1) != 0 ? 0.7F : alpha, (mask & 2) != 0 ? 0.8F : sizeScale);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateDrawState(TextPaint tp) {

        Intrinsics.checkNotNullParameter(tp, "tp");
        // Alpha is a 0 to 1 fraction turned into the 0 to 255 paint range; 0.7 gives 178 after
        // truncation.
        tp.setAlpha((int) (alpha * 255));
        // The scale is applied to the size already on the paint, so stacked spans multiply; 20
        // with 0.8 becomes 16.
        tp.setTextSize(tp.getTextSize() * sizeScale);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {

        Intrinsics.checkNotNullParameter(ds, "ds");
        // Measurement applies the same scale as drawing so layout widths match the drawn glyphs.
        ds.setTextSize(ds.getTextSize() * sizeScale);
    }
}
