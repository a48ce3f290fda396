/*
 * Wraps another drawable and lets a caller replace the intrinsic width and height it reports,
 * while drawing and most other Drawable calls go straight to the wrapped one. setSize stores the
 * new size and requests a redraw. getIntrinsicWidth and getIntrinsicHeight return the stored value
 * or, when it is -1, the origin's own. Drawing uses the bounds passed through setBounds to the
 * origin, so the custom size only has effect where callers size the drawable from its intrinsic
 * values.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A drawable which has custom size. Doesn't affect origin and all other behaviors except size.
 */
public final class SizedDrawable extends Drawable {

    /**
     * The wrapped drawable, fixed at construction. It receives the forwarded calls, so changes
     * made through this wrapper change it directly.
     */
    public final Drawable origin;

    /**
     * Intrinsic width to report. The value -1 means none is set, and the origin's width is used
     * instead.
     */
    public int width;

    /**
     * Intrinsic height to report. The value -1 means none is set, and the origin's height is used
     * instead.
     */
    public int height;

    public SizedDrawable(Drawable origin) {
        // Throws if origin is null, so every forwarded call has a target.
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        // Both values start at -1, so a new wrapper reports exactly the origin's size until
        // setSize is called.
        this.width = -1;
        this.height = -1;
    }

    /**
     * Sets both at once, and -1 restores the origin's value for that side. For example, (48, -1)
     * reports width 48 and the origin's own height. Any other value, including 0 or another
     * negative, is returned as is.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // This reaches both the origin's callback and the one set on this wrapper.
        invalidateSelf();
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "t");
        origin.applyTheme(theme);
    }

    @Override
    public boolean canApplyTheme() {
        return origin.canApplyTheme();
    }

    @Override
    public void clearColorFilter() {
        origin.clearColorFilter();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Draws the origin unchanged. The size set here neither scales nor clips it.
        origin.draw(canvas);
    }

    @Override
    public boolean equals(Object other) {
        // True for this same wrapper, or when the origin equals other.
        return other == this || Intrinsics.areEqual(origin, other);
    }

    @Override
    public int getAlpha() {
        return origin.getAlpha();
    }

    @Override
    public Drawable.Callback getCallback() {
        // Returns the origin's callback. invalidateSelf reads the wrapper's own callback through
        // super instead.
        return origin.getCallback();
    }

    @Override
    public int getChangingConfigurations() {
        return origin.getChangingConfigurations();
    }

    @Override
    public ColorFilter getColorFilter() {
        return origin.getColorFilter();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return origin.getConstantState();
    }

    @Override
    public Drawable getCurrent() {
        // This check, like the ones in getDirtyBounds, getState and mutate, throws if the origin
        // returns null.
        Drawable current = origin.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current, "origin.current");
        return current;
    }

    @Override
    public Rect getDirtyBounds() {
        Rect dirtyBounds = origin.getDirtyBounds();
        Intrinsics.checkNotNullExpressionValue(dirtyBounds, "origin.dirtyBounds");
        return dirtyBounds;
    }

    @Override
    public void getHotspotBounds(Rect outRect) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        origin.getHotspotBounds(outRect);
    }

    @Override
    public int getIntrinsicHeight() {
        // With height 40 set this returns 40. With the default -1 it returns whatever the origin
        // reports.
        return this.height == -1 ? origin.getIntrinsicHeight() : height;
    }

    @Override
    public int getIntrinsicWidth() {
        // With width 24 set this returns 24. With the default -1 it returns whatever the origin
        // reports.
        return this.width == -1 ? origin.getIntrinsicWidth() : width;
    }

    @Override
    public int getLayoutDirection() {
        return origin.getLayoutDirection();
    }

    @Override
    public int getMinimumHeight() {
        return origin.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return origin.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return origin.getOpacity();
    }

    @Override
    public void getOutline(Outline outline) {
        Intrinsics.checkNotNullParameter(outline, "outline");
        origin.getOutline(outline);
    }

    @Override
    public boolean getPadding(Rect padding) {
        Intrinsics.checkNotNullParameter(padding, "padding");
        return origin.getPadding(padding);
    }

    @Override
    public int[] getState() {
        int[] state = origin.getState();
        Intrinsics.checkNotNullExpressionValue(state, "origin.state");
        return state;
    }

    @Override
    public Region getTransparentRegion() {
        return origin.getTransparentRegion();
    }

    @Override
    public int hashCode() {
        // Uses the origin's hash, in line with equals.
        return origin.hashCode();
    }

    @Override
    public void inflate(Resources resources, XmlPullParser parser, AttributeSet attrs) throws IOException, XmlPullParserException {
        Intrinsics.checkNotNullParameter(resources, "r");
        Intrinsics.checkNotNullParameter(parser, "parser");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        origin.inflate(resources, parser, attrs);
    }

    /**
     * Invalidation goes to the origin, which reports to its own callback, and also to the callback
     * set on this wrapper.
     */
    @Override
    public void invalidateSelf() {
        origin.invalidateSelf();
        // super.getCallback is needed because getCallback here is overridden to return the
        // origin's callback. This reads the callback set on the wrapper itself.
        Drawable.Callback callback = super.getCallback();
        if (callback != null) {
            // The wrapper itself is reported as the changed drawable, because its holder knows the
            // wrapper rather than the origin.
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public boolean isAutoMirrored() {
        return origin.isAutoMirrored();
    }

    @Override
    public boolean isFilterBitmap() {
        return origin.isFilterBitmap();
    }

    @Override
    public boolean isStateful() {
        return origin.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        origin.jumpToCurrentState();
    }

    @Override
    public Drawable mutate() {
        // Mutates the origin and returns this wrapper, so the caller keeps the custom size.
        Drawable drawable = origin.mutate();
        // Throws if the origin's mutate returns null.
        Intrinsics.checkNotNullExpressionValue(drawable, "origin.mutate()");
        return this;
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        return origin.onLayoutDirectionChanged(layoutDirection);
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        Intrinsics.checkNotNullParameter(what, "what");
        origin.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        origin.setAlpha(alpha);
        // Alpha goes to the origin, and then both callbacks are told to redraw.
        invalidateSelf();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        origin.setAutoMirrored(mirrored);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Bounds go to the origin, which draws within them whatever intrinsic size is reported.
        origin.setBounds(left, top, right, bottom);
    }

    @Override
    public void setChangingConfigurations(int configurations) {
        origin.setChangingConfigurations(configurations);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        origin.setColorFilter(filter);
        // The filter goes to the origin, and then both callbacks are told to redraw.
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        origin.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        origin.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        origin.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        origin.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        // Throws on a null state set. The return value is the origin's report of whether its look
        // changed.
        Intrinsics.checkNotNullParameter(stateSet, "stateSet");
        return origin.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        origin.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList list) {
        origin.setTintList(list);
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        origin.setTintMode(mode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The return value is the origin's report of whether its visibility changed.
        return origin.setVisible(visible, restart);
    }

    @Override
    public String toString() {
        return origin.toString();
    }

    @Override
    public void unscheduleSelf(Runnable what) {
        Intrinsics.checkNotNullParameter(what, "what");
        origin.unscheduleSelf(what);
    }

    @Override
    public void inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Theme may be null and is passed on unchecked; the other three arguments must be
        // non-null.
        Intrinsics.checkNotNullParameter(resources, "r");
        Intrinsics.checkNotNullParameter(parser, "parser");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        origin.inflate(resources, parser, attrs, theme);
    }

    @Override
    public void setBounds(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        origin.setBounds(bounds);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        // Throws if mode is null, then hands the colour and mode to the origin.
        Intrinsics.checkNotNullParameter(mode, "mode");
        origin.setColorFilter(color, mode);
    }
}
