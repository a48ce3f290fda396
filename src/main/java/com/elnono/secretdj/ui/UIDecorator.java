/*
 * Styles buttons, text views, toolbars and rounded frames with colours and flags from the
 * UiSettings given at construction. Button backgrounds are state lists of flat rectangles, and
 * text colours are disabled and enabled ColorStateLists. The toolbar method also adds a scroll
 * listener that blends the back button's tint.
 */
package com.elnono.secretdj.ui;

import android.animation.ArgbEvaluator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elnono.secretdj.R;
import com.elnono.secretdj.api.UiSettings;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public class UIDecorator {
    private final UiSettings uiSettings;

    public UIDecorator(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }


    /**
     * StateListDrawable uses the first matching entry, so disabled goes first and pressed comes
     * before plain enabled; otherwise a pressed, enabled button would match the enabled entry and
     * never show the pressed colour.
     */
    private Drawable createButton(int backgroundColour, int backgroundColourDisabled, int backgroundColourPressed) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, createButtonBackgroundDrawable(backgroundColourDisabled));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createButtonBackgroundDrawable(backgroundColourPressed));
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, createButtonBackgroundDrawable(backgroundColour));
        return stateListDrawable;
    }

    /**
     * Each shape paints a solid rectangle in the given colour, stopping one pixel short of the
     * canvas's right and bottom edges.
     */
    private Drawable createButtonBackgroundDrawable(final int color) {
        return new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                paint.setColor(color);
                canvas.drawRect(0, 0, canvas.getWidth() - 1, canvas.getHeight() - 1, paint);
            }
        });
    }

    /**
     * Disabled is listed first so that disabled views match it before the enabled entry. Despite
     * the parameter names, the callers pass text colours.
     */
    private ColorStateList createText(int backgroundColour, int backgroundColourDisabled) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                backgroundColourDisabled,
                backgroundColour,
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Applies the primary colours to the background and text, turns off all-caps and sets the size
     * from R.dimen.text.
     */
    public void decoratePrimaryCta(Button view) {
        Drawable background = createButton(uiSettings.getPrimaryActionBackgroundColour(),
                uiSettings.getPrimaryActionBackgroundColourDisabled(),
                uiSettings.getPrimaryActionBackgroundColourPressed());
        view.setBackground(background);
        view.setTextColor(createText(uiSettings.getPrimaryActionTextColour(), uiSettings.getPrimaryActionTextColourDisabled()));
        view.setAllCaps(false);
        setTextSize(view, R.dimen.text);
    }

    /**
     * getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid a
     * second scaling.
     */
    private void setTextSize(TextView view, int resId) {
        float size = view.getResources().getDimension(resId);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


    /**
     * Uses the secondary background colours, but the enabled text colour is the anchor text colour
     * and the disabled text colour comes from the primary set.
     */
    public void decorateSecondaryCta(Button view) {
        Drawable background = createButton(uiSettings.getSecondaryActionBackgroundColour(),
                uiSettings.getSecondaryActionBackgroundColourDisabled(),
                uiSettings.getSecondaryActionBackgroundColourPressed());
        view.setBackground(background);
        view.setTextColor(createText(uiSettings.getAnchorTextColor(), uiSettings.getPrimaryActionTextColourDisabled()));
        view.setAllCaps(false);
        setTextSize(view, R.dimen.text);
    }

    public void decorateText(TextView view) {
        view.setTextColor(createText(uiSettings.getPrimaryActionTextColour(), uiSettings.getPrimaryActionTextColourDisabled()));
    }

    public void decorateTextWithBackground(TextView view) {
        view.setTextColor(createText(uiSettings.getPrimaryActionTextColour(), uiSettings.getPrimaryActionTextColourDisabled()));
        Drawable background = createButton(uiSettings.getPrimaryActionBackgroundColour(),
                uiSettings.getPrimaryActionBackgroundColourDisabled(),
                uiSettings.getPrimaryActionBackgroundColourPressed());
        view.setBackground(background);
    }

    /**
     * Uses a single colour rather than a state list, so the title keeps it whether enabled or not;
     * links get the light anchor colour.
     */
    public void decorateTitle(TextView view) {
        view.setTextColor(uiSettings.getAnchorTextColor());
        view.setLinkTextColor(uiSettings.getAnchorTextColorLight());
        setTextSize(view, R.dimen.header_text);
    }

    /**
     * The collapsed title uses the anchor text colour and the expanded title the anchor background
     * colour. The back-button tint follows the scroll only when both backbtn and appBarLayout are
     * non-null.
     */
    public void decorateCollapsingToolbar(CollapsingToolbarLayout toolbar, final ImageView backbtn, AppBarLayout appBarLayout) {
        toolbar.setCollapsedTitleTextColor(getUiSettings().getAnchorTextColor());
        toolbar.setExpandedTitleColor(getUiSettings().getAnchorBackgroundColour());
        if (null != backbtn && null != appBarLayout) {
            final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    double totalScrollRange = appBarLayout.getTotalScrollRange();
                    // The fraction is 1 when fully expanded and 0 when collapsed. For example, a
                    // range of 200 and an offset of -50 give 0.75, three quarters of the way from
                    // the anchor text colour to the anchor background colour. With a range of 0
                    // the fraction is NaN.
                    float percentFromExpanded = (float) ((totalScrollRange - Math.abs(i)) / totalScrollRange);
                    int currentColor = (int) argbEvaluator.evaluate(percentFromExpanded, getUiSettings().getAnchorTextColor(), getUiSettings().getAnchorBackgroundColour());
                    backbtn.setColorFilter(currentColor);
                }
            });
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCorners(RoundedFrameLayout view) {
        // The radius is R.dimen.default_corner_radius in pixels when rounded corners are enabled,
        // otherwise 0.
        view.setCornerRadius(uiSettings.isRoundCorners() ? view.getContext().getResources().getDimension(R.dimen.default_corner_radius) : 0);
    }
}
