/*
 * Card for a module item: a background image or fallback colour, a title, and an overlay of up to
 * three text lines. bind chooses between loading the item's image and a plain primary-action
 * colour. bindOverlay decides which overlay lines show, how they wrap and which colours they use,
 * from the item properties, the theme settings and the banner size set earlier with setSize. View
 * references are looked up in onFinishInflate, and the methods that use them return quietly when
 * one is missing.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dorvono.peppersdk.model.view.BannerSize;
import com.dorvono.peppersdk.model.view.ModuleItem;
import com.dorvono.peppersdk.model.view.ModuleItemProperties;

import androidx.core.graphics.drawable.DrawableCompat;

import app.util.AppExtensionsKt;

import androidx.core.graphics.ColorUtils;

import app.imageloader.BitmapTransformation;

import androidx.core.content.ContextCompat;

import sqip.cardentry.R;

import kotlin.text.StringsKt;

import app.theme.TemplatedUiSettings;

import app.util2.ImageLoader;

public final class StaticItemView extends MaterialCardView {
    public ImageView imageView;
    public TextView titleView;
    public LinearLayout overlayView;
    public TextView overlayTitleView;
    public TextView overlaySubtitleView;
    /**
     * Read only by bindOverlay, so setSize must come first; a null size takes the multi-line
     * branch, the same as any size other than SINGLE.
     */
    public BannerSize size;
    public TextView overlaySubtitleTwoView;

    public StaticItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void setBordersColor(TemplatedUiSettings templatedUiSettings) {
        setBackgroundColor(templatedUiSettings.getAnchorBackgroundColour());
        setStrokeColor(templatedUiSettings.getAnchorTextColour());
        setStrokeWidth(2);
    }

    public final void bind(ModuleItem item, TemplatedUiSettings templatedUiSettings, BannerSize moduleSize) {
        // Strokes are switched off on every bind.
        setBordersEnabled(false);
        // Missing properties or a null URL fall back to the primary action colour; an empty URL
        // passes this test, but loadImage then skips it and leaves whatever background was there.
        if(item.getProperties() == null || item.getProperties().getImageUrl() == null) {
            setBackgroundColor(templatedUiSettings.getPrimaryActionBackgroundColour());
        } else {
            loadImage( item.getProperties().getImageUrl(), moduleSize);
        }
    }

    public final void loadImage(String imageUrl, BannerSize moduleSize) {
        if (imageUrl != null && imageUrl.length() != 0) {
            if (this.imageView != null) {
                ImageLoader.loadImageWithDefaults(this.imageView, imageUrl, true, true, moduleSize, null, new com.squareup.picasso.Transformation[0], null, false,  null, 928, null);
            }
        }
    }

    public final void bindOverlay(ModuleItemProperties moduleItemProperties, TemplatedUiSettings templatedUiSettings) {
        LinearLayout overlay = this.overlayView;
        if (overlay == null) {
            return;
        }
        TextView overlayTitle = this.overlayTitleView;
        if (overlayTitle == null) {
            return;
        }
        TextView overlaySubtitle = this.overlaySubtitleView;
        if (overlaySubtitle == null) {
            return;
        }
        TextView overlaySubtitleTwo = this.overlaySubtitleTwoView;
        if (overlaySubtitleTwo == null) {
            return;
        }
        // All four overlay views and the properties must be present; if any is missing, the
        // overlay keeps its previous state.
        if (moduleItemProperties == null) {
            return;
        }

        // The overlay is shown when any of its texts is not blank
        boolean visibleText;
        String title = moduleItemProperties.getTitle();
        if (title != null && !StringsKt.isBlank(title)) {
            visibleText = true;
        } else {
            String subtitle = moduleItemProperties.getSubtitle();
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                visibleText = true;
            } else {
                String subtitleTwo = moduleItemProperties.getSubtitleTwo();
                visibleText = subtitleTwo != null && !StringsKt.isBlank(subtitleTwo);
            }
        }

        boolean visibleBackground = moduleItemProperties.isShowOverlayBackground();
        // When all three texts are blank the overlay is hidden, and the rest is skipped, leaving
        // earlier text and colours on the child views.
        AppExtensionsKt.setVisibleOrGone(overlay, visibleText);
        if (!visibleText) {
            return;
        }

        // Each line is limited to one line with an end ellipsis, unless the texts are shown
        // without a background.
        int maxLines = 1;
        String titleText = null;
        String subtitleText = null;
        String subtitleTwoText = null;
        int titleVisibility;
        int subtitleVisibility;
        int subtitleTwoVisibility;
        if (this.size == BannerSize.SINGLE && visibleBackground) {
            // A single banner with a background shows only the first non-empty text
            if (!TextUtils.isEmpty(moduleItemProperties.getTitle())) {
                // TextUtils.isEmpty checks only for null or empty, so a whitespace-only title
                // still wins here; for example, a null title with subtitle "Open now" shows only
                // the subtitle.
                titleText = moduleItemProperties.getTitle();
                titleVisibility = View.VISIBLE;
                subtitleVisibility = View.GONE;
                subtitleTwoVisibility = View.GONE;
            } else if (!TextUtils.isEmpty(moduleItemProperties.getSubtitle())) {
                subtitleText = moduleItemProperties.getSubtitle();
                titleVisibility = View.GONE;
                subtitleVisibility = View.VISIBLE;
                subtitleTwoVisibility = View.GONE;
            } else {
                // Reached only when title and subtitle are both empty, so subtitleTwo is
                // non-blank, because visibleText was true.
                subtitleTwoText = moduleItemProperties.getSubtitleTwo();
                titleVisibility = View.GONE;
                subtitleVisibility = View.GONE;
                subtitleTwoVisibility = View.VISIBLE;
            }
        } else {
            // Empty texts keep their space when a background is drawn
            titleText = moduleItemProperties.getTitle();
            // Example with a background: title "Coffee", an empty subtitle and subtitleTwo "Open"
            // give VISIBLE, INVISIBLE, VISIBLE, which keeps the middle row's height. Without a
            // background the middle row is GONE and the lines are unlimited.
            titleVisibility = TextUtils.isEmpty(titleText) ? (visibleBackground ? View.INVISIBLE : View.GONE) : View.VISIBLE;
            subtitleText = moduleItemProperties.getSubtitle();
            subtitleVisibility = TextUtils.isEmpty(subtitleText) ? (visibleBackground ? View.INVISIBLE : View.GONE) : View.VISIBLE;
            subtitleTwoText = moduleItemProperties.getSubtitleTwo();
            subtitleTwoVisibility = TextUtils.isEmpty(subtitleTwoText) ? (visibleBackground ? View.INVISIBLE : View.GONE) : View.VISIBLE;
            if (!visibleBackground) {
                maxLines = Integer.MAX_VALUE;
            }
        }

        overlayTitle.setText(titleText);
        overlayTitle.setVisibility(titleVisibility);
        overlayTitle.setEllipsize(TextUtils.TruncateAt.END);
        overlayTitle.setMaxLines(maxLines);
        overlaySubtitle.setText(subtitleText);
        overlaySubtitle.setVisibility(subtitleVisibility);
        overlaySubtitle.setEllipsize(TextUtils.TruncateAt.END);
        overlaySubtitle.setMaxLines(maxLines);
        overlaySubtitleTwo.setText(subtitleTwoText);
        overlaySubtitleTwo.setVisibility(subtitleTwoVisibility);
        overlaySubtitleTwo.setEllipsize(TextUtils.TruncateAt.END);
        overlaySubtitleTwo.setMaxLines(maxLines);
        // Inverting swaps the two anchor colours, so the text takes the anchor background colour
        // and the overlay fill takes the anchor text colour.
        int textColor = moduleItemProperties.isInvertTextColor() ? templatedUiSettings.getAnchorBackgroundColour() : templatedUiSettings.getAnchorTextColour();
        overlayTitle.setTextColor(textColor);
        overlaySubtitle.setTextColor(textColor);
        overlaySubtitleTwo.setTextColor(textColor);
        int backgroundColor = moduleItemProperties.isInvertTextColor() ? templatedUiSettings.getAnchorTextColour() : templatedUiSettings.getAnchorBackgroundColour();
        if (visibleBackground) {
            // Alpha 178 of 255 makes the fill about 70 percent opaque, while 0 below is fully
            // transparent.
            overlay.setBackgroundColor(ColorUtils.setAlphaComponent(backgroundColor, 178));
        } else {
            overlay.setBackgroundColor(0);
        }
    }

    public final void setTitleText(String title, int tintColour) {
        if (this.titleView != null) {
            this.titleView.setText((CharSequence)title);
        }

        if (this.titleView != null) {
            this.titleView.setTextColor(tintColour);
        }
    }

    public final void setTitle(String title, TemplatedUiSettings templatedUiSettings) {
        // The title text is coloured with the theme's tint colour.
        this.setTitleText(title, templatedUiSettings.getTintColour());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The image and title IDs come from the imported R class and the overlay IDs from the
        // fully qualified one; an ID that is not found gives null, which the other methods check
        // for.
        imageView = (ImageView)findViewById(R.id.image);
        titleView = (TextView)findViewById(R.id.title);
        overlayView = (LinearLayout)findViewById(com.elnono.tenants.blueowlcoffee.R.id.overlay);
        overlayTitleView = (TextView)findViewById(com.elnono.tenants.blueowlcoffee.R.id.overlayTitle);
        overlaySubtitleView = (TextView)findViewById(com.elnono.tenants.blueowlcoffee.R.id.overlaySubtitle);
        overlaySubtitleTwoView = (TextView)findViewById(com.elnono.tenants.blueowlcoffee.R.id.overlaySubtitleTwo);
    }

    @Override
    public void setBackgroundColor(int color) {
        setCardBackgroundColor(color);
    }

    public final void setBordersEnabled(boolean z) {
        // Stroke width is in pixels: 2 when enabled, 0 when disabled.
        setStrokeWidth(z ? 2 : 0);
    }

    public final void setSize(BannerSize size) {
        this.size = size;
    }

    public final void setTitleBackgroundGradient(int tintColour) {
        Drawable gradient = ContextCompat.getDrawable(getContext(), com.elnono.tenants.blueowlcoffee.R.drawable.bottom_gradient);
        if (gradient != null) {
            // mutate gives this drawable its own state, so tinting it does not change other users
            // of the same gradient resource.
            Drawable wrap = DrawableCompat.wrap(gradient.mutate());
            DrawableCompat.setTint(wrap, tintColour);
            if (this.titleView != null) {
                this.titleView.setBackground(wrap);
            }
        }
    }

    public StaticItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final class Defaults {
    }
}
