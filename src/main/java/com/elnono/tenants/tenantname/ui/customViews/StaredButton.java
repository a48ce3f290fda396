/*
 * Draws a button whose own background is replaced by a custom fill, plus an outline when it is in
 * the starred state. configure must run first: it stores the labels and theme settings, sizes the
 * stroke and corner radius, and removes the standard background. setStar switches the text, text
 * colour, leading icon and fill colour between the two states. onSizeChanged insets the drawing
 * rectangle by half the stroke width. onDraw paints the fill, then the outline if starred, then
 * the normal button content on top.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.Objects;

import app.theme.TemplatedUiSettings;
import androidx.core.content.ContextCompat;

public final class StaredButton extends AppCompatButton {
    
    public String starLabel;
    
    public String unstarLabel;
    
    public TemplatedUiSettings templatedUiSettings;
    
    public Drawable starIcon;
    
    public boolean starred;
    
    /**
     * Outline thickness in pixels, set to 3dp in configure; it is 0 until then.
     */
    public int strokeWidth;
    
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    public final RectF bounds = new RectF();
    
    /**
     * Used only when the settings report a templated theme; otherwise the fill and outline are
     * plain rectangles.
     */
    public int cornerRadius;
    
    public StaredButton(@org.jetbrains.annotations.Nullable
    Context context, @org.jetbrains.annotations.Nullable
    AttributeSet attrs) {
        super(Objects.requireNonNull(context), attrs);
        initView();
    }
    
    public final void drawFill(Canvas canvas) {
        TemplatedUiSettings settings = this.templatedUiSettings;
        // Throws if configure has not been called yet, so the button cannot be drawn before it is
        // configured.
        Intrinsics.checkNotNull(settings);
        if (settings.isTemplated()) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            canvas.drawRect(bounds, fillPaint);
        }
    }
    
    public final void drawStroke(Canvas canvas) {
        TemplatedUiSettings settings = this.templatedUiSettings;
        Intrinsics.checkNotNull(settings);
        if (settings.isTemplated()) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        } else {
            canvas.drawRect(bounds, strokePaint);
        }
    }
    
    public final void initView() {
        // Makes sure the view's onDraw runs.
        setWillNotDraw(false);
    }
    
    public final void configure(@org.jetbrains.annotations.Nullable
    String starLabel, @org.jetbrains.annotations.Nullable
    String unstarLabel, @org.jetbrains.annotations.NotNull
    TemplatedUiSettings templatedUiSettings) {
        // The dimension is cut to a whole number of pixels, so 8.5px becomes 8.
        cornerRadius = (int) getContext().getResources().getDimension(R.dimen.default_corner_radius);
        this.starLabel = starLabel;
        this.unstarLabel = unstarLabel;
        this.templatedUiSettings = templatedUiSettings;
        starIcon = ContextCompat.getDrawable(getContext(), R.mipmap.stock_favourite_star);
        // On a screen with a density of 2 this gives 6 pixels; a fractional result is cut down to
        // a whole number.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, getResources().getDisplayMetrics());
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline uses the same colour as the unstarred fill, so a starred button shows a
        // tinted fill framed by the plain fill colour.
        strokePaint.setColor(templatedUiSettings.getPrimaryActionBackgroundColour());
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        // The background is painted manually in onDraw
        setBackground(null);
    }
    
    @java.lang.Override
    public void onDraw(@org.jetbrains.annotations.NotNull
    Canvas canvas) {
        drawFill(canvas);
        // The outline is painted after the fill so it stays visible, and super.onDraw runs last so
        // the label and icon sit on top.
        if (starred) {
            drawStroke(canvas);
        }
        super.onDraw(canvas);
    }
    
    @java.lang.Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Inset by half the stroke so the outline is not clipped
        int halfStroke = strokeWidth / 2;
        float inset = halfStroke;
        bounds.set(inset, inset, w - halfStroke, h - halfStroke);
    }
    
    @java.lang.Override
    public void setBackgroundColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }
    
    public final void setStar(boolean star) {
        this.starred = star;
        // The starred flag only decides whether onDraw adds the outline. The colour changes below
        // call setBackgroundColor, which requests the redraw.
        if (star) {
            setText(starLabel);
            TemplatedUiSettings settings = this.templatedUiSettings;
            Intrinsics.checkNotNull(settings);
            setTextColor(settings.getPrimaryActionTextTint());
            // Puts the star icon before the text at its intrinsic size; it is null if configure
            // has not loaded it.
            setCompoundDrawablesWithIntrinsicBounds(starIcon, null, null, null);
            TemplatedUiSettings backgroundSettings = this.templatedUiSettings;
            Intrinsics.checkNotNull(backgroundSettings);
            setBackgroundColor(backgroundSettings.getPrimaryActionBackgroundTint());
        } else {
            setText(unstarLabel);
            TemplatedUiSettings settings = this.templatedUiSettings;
            Intrinsics.checkNotNull(settings);
            setTextColor(settings.getPrimaryActionTextColour());
            // Passing zero resource ids removes all compound drawables, which takes the star icon
            // away.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            TemplatedUiSettings backgroundSettings = this.templatedUiSettings;
            Intrinsics.checkNotNull(backgroundSettings);
            setBackgroundColor(backgroundSettings.getPrimaryActionBackgroundColour());
        }
    }
}
