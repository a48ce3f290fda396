/*
 * A card that shows a module item's title and an optional image, restyling itself whenever its
 * state changes. bindItem stores the item and the theme settings. Each setter for activeText,
 * image or the active flag stores its value and calls refreshViews. refreshViews recomputes the
 * card colour, title text and colour, and border from all current state. The binding is created in
 * onFinishInflate, so bindItem and every setter must run after inflation finishes, or refreshViews
 * throws. Active and inactive states swap the theme's action text and background colours.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.tenantname.ui.customViews.ImageScaleView;
import com.dorvono.peppersdk.model.view.ModuleItem;

import app.util.AppExtensionsKt;

import app.ui.binding.CtaItemBinding;

import app.theme.TemplatedUiSettings;

public final class CTAItemView extends MaterialCardView {
    public ModuleItem item;
    public TemplatedUiSettings templatedUiSettings;
    public CharSequence activeText;
    public Drawable image;
    /**
     * Chooses between the item title and activeText, and between the two colour schemes.
     */
    public boolean active;
    public CtaItemBinding binding;

    public CTAItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final CharSequence getTitleText() {
        CharSequence title;
        if (this.active) {
            // activeText may be null while active, which leaves the title empty. When inactive,
            // the item title is null until bindItem runs.
            title = this.activeText;
        } else {
            ModuleItem moduleItem = this.item;
            title = moduleItem != null ? moduleItem.getTitle() : null;
        }

        return title;
    }

    private final int getTitleTextColor() {
        int color;
        TemplatedUiSettings settings;
        if (this.active) {
            settings = this.templatedUiSettings;
            if (settings == null) {
                // Without bound settings, fixed colours are used. Each branch mirrors
                // getButtonBackgroundColor with the two colours swapped, so title and card differ.
                color = -16777216;
            } else {
                color = settings.getPrimaryActionBackgroundColour();
            }
        } else {
            settings = this.templatedUiSettings;
            if (settings == null) {
                color = -1;
            } else {
                color = settings.getPrimaryActionTextColour();
            }
        }

        return color;
    }

    private final int getButtonBackgroundColor() {
        int color;
        TemplatedUiSettings settings;
        if (this.active) {
            settings = this.templatedUiSettings;
            if (settings == null) {
                color = -1;
            } else {
                color = settings.getPrimaryActionTextColour();
            }
        } else {
            settings = this.templatedUiSettings;
            if (settings == null) {
                color = -16777216;
            } else {
                color = settings.getPrimaryActionBackgroundColour();
            }
        }

        return color;
    }

    private final int getButtonBorderWidth() {
        // Unit 1 is density-independent pixels, so on a screen of density 2.0 the 1.5 becomes 3
        // px, truncated by the int cast. Inactive cards get no border.
        return this.active ? (int)TypedValue.applyDimension(1, 1.5F, this.getResources().getDisplayMetrics()) : 0;
    }

    public final CharSequence getActiveText() {
        return this.activeText;
    }

    public final void setActiveText(CharSequence activeText) {
        this.activeText = activeText;
        this.refreshViews();
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final void setImage(Drawable image) {
        this.image = image;
        this.refreshViews();
    }

    public final void bindItem(ModuleItem item, TemplatedUiSettings templatedUiSettings) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
        this.item = item;
        this.templatedUiSettings = templatedUiSettings;
        TemplatedUiSettings settings = this.templatedUiSettings;
        Intrinsics.checkNotNull(settings);
        // The stroke colour is set only here, from the theme. refreshViews changes just the stroke
        // width, so the border shows only while active.
        this.setStrokeColor(settings.getPrimaryActionBackgroundColour());
        this.refreshViews();
    }

    public final void setActive(boolean active) {
        this.active = active;
        this.refreshViews();
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void refreshViews() {
        // Every binding read below throws if onFinishInflate has not run yet.
        this.setCardBackgroundColor(this.getButtonBackgroundColor());
        CtaItemBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.titleText.setTextColor(this.getTitleTextColor());
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.titleText.setText(this.getTitleText());
        if (this.image == null) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ImageScaleView imageView = viewBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            // Without an image, the card draws the border itself, and the title drops any
            // background left from an earlier refresh that had an image.
            AppExtensionsKt.setVisibleOrGone(imageView, false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.imageView.setImageDrawable((Drawable)null);
            this.setStrokeWidth(this.getButtonBorderWidth());
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.titleText.setBackground((Drawable)null);
        } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ImageScaleView imageView = viewBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            AppExtensionsKt.setVisibleOrGone(imageView, true);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.imageView.setImageDrawable(this.image);
            // The card's stroke is zeroed so the border is not drawn twice. The drawable below
            // reuses the card's stroke colour list and the width that is non-zero only when
            // active.
            this.setStrokeWidth(0);
            // With an image the border is drawn around the title only, rounded at the bottom corners
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(this.getButtonBorderWidth(), this.getStrokeColorStateList());
            // Radii are x/y pairs clockwise from the top-left, so the four leading zeros keep the
            // top corners square.
            drawable.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, this.getRadius(), this.getRadius(), this.getRadius(), this.getRadius()});
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.titleText.setBackground((Drawable)drawable);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes, which is why the binding is created here
        // and not in the constructor.
        CtaItemBinding newBinding = CtaItemBinding.bind(this);
        Intrinsics.checkNotNullExpressionValue(newBinding, "bind(this)");
        this.binding = newBinding;
    }
}
