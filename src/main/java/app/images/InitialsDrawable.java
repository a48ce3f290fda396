/*
 * Draws a solid placeholder shape with centred text and an optional border stroke, sized to
 * whatever bounds the host gives it. Companion.builder() returns a Builder. beginConfig() hands
 * back a Config that writes straight into that Builder, and endConfig() returns the same Builder.
 * build or buildRound then reads the Builder's current values into a new drawable. The drawable
 * keeps its own paints, so later Config calls affect only drawables built after them.
 */
package app.images;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A placeholder avatar: a rectangle or circle of one colour with a person's initials centred on
 * it, optionally ringed by a border. Built through InitialsDrawable.Companion.builder():
 * beginConfig() sets the text and border, endConfig() returns to the shape choice.
 */
public final class InitialsDrawable extends ShapeDrawable {
    public static final Companion Companion = new Companion();

    private final Paint textPaint;
    private final Paint borderPaint;
    private final String text;
    private final int borderWidth;
    private final Shape shape;

    /**
     * The Builder's colours and border width are read once here, so one Builder can produce many
     * drawables with different settings. A null text becomes an empty string, so draw() always has
     * a string to pass to drawText.
     */
    private InitialsDrawable(Builder builder, Shape shape, String text, int color) {
        super(shape);
        this.shape = shape;
        this.text = text == null ? "" : text;
        this.borderWidth = builder.borderWidth;
        // This is ShapeDrawable's own fill paint, so super.draw in draw() fills the shape with
        // this colour.
        getPaint().setColor(color);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderWidth > 0) {
            RectF rect = new RectF(r);
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the bounds. With a width of 4, the rectangle shrinks by 2 on each
            // side.
            rect.inset(borderWidth / 2f, borderWidth / 2f);
            // Only buildRound creates an OvalShape, so its border is drawn as an oval. The
            // RectShape from build() gets a rectangle.
            if (shape instanceof OvalShape) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        int width = r.width();
        int height = r.height();
        // The text size is half the shorter side, so a 96 by 64 bounds gives a size of 32.
        textPaint.setTextSize(Math.min(width, height) / 2f);
        // Ascent is negative and descent positive, so subtracting their halved sum centres the
        // glyph box vertically. For example, an ascent of -30 and a descent of 8 move the baseline
        // 11 pixels below the centre.
        float y = r.exactCenterY() - ((textPaint.descent() + textPaint.ascent()) / 2f);
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Returning -1 reports no intrinsic size, so the drawable takes its size from the bounds
        // set by its host.
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder builder() {
            return new Builder();
        }
    }

    /**
     * Unless Config changes them, drawables get white text and a border width of 0, which skips
     * the border in draw().
     */
    public static final class Builder {
        private int textColor = Color.WHITE;
        private int borderWidth = 0;
        private int borderColor = Color.TRANSPARENT;

        private Builder() {
        }

        public Config beginConfig() {
            return new Config(this);
        }

        /** A rectangle of the colour with the text on it. */
        public InitialsDrawable build(String text, int color) {
            return new InitialsDrawable(this, new RectShape(), text, color);
        }

        /** A circle of the colour with the text on it. */
        public InitialsDrawable buildRound(String text, int color) {
            return new InitialsDrawable(this, new OvalShape(), text, color);
        }
    }

    /**
     * Each setter changes the Builder it wraps and returns this Config for chaining. Nothing is
     * copied until a build call.
     */
    public static final class Config {
        private final Builder builder;

        private Config(Builder builder) {
            this.builder = builder;
        }

        public Config textColor(int color) {
            builder.textColor = color;
            return this;
        }

        public Config borderWidth(int width) {
            builder.borderWidth = width;
            return this;
        }

        public Config borderColor(int color) {
            builder.borderColor = color;
            return this;
        }

        public Builder endConfig() {
            return builder;
        }
    }
}
