/*
 * Applies colours, corner radii, text sizes and state-dependent tints from one TemplatedUiSettings
 * palette to Android and Material views. Most style methods take a view, return at once when it is
 * null, and read the palette getters directly. Corner rounding mostly depends on
 * palette.isTemplated() and uses the radius from the default_corner_radius dimension, which the
 * LazyValue supplier resolves through resolveCornerRadius. Low-level builders back the widget
 * methods: createRippleDrawable, createRoundedDrawable, createTextColorStateList and
 * setTextSizeFromDimen. The long run of short methods near the end forwards to those widget
 * methods under the names the screens call.
 */
package app.theme;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.textfield.TextInputLayout;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.ExtendedNumberPicker;
import com.elnono.tenants.tenantname.ui.customViews.IconTextView;
import com.elnono.tenants.tenantname.ui.customViews.PlusMinusCounter;
import com.elnono.tenants.tenantname.ui.customViews.RoundedCornersImageView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAItemView;
import com.elnono.tenants.tenantname.ui.customViews.v4.SimpleLocationView;
import com.elnono.tenants.tenantname.ui.customViews.v4.StaticItemView;
import com.rd.PageIndicatorView;
import com.robinhood.ticker.TickerView;

import app.util.LazyValue;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.graphics.ColorUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import app.payment.LocalizedResources;

import androidx.core.view.ViewCompat;

public class UiDecorator {

    /**
     * Every colour the methods apply comes from this palette; the getters near the end of the
     * class return this same instance under other names.
     */
    public final TemplatedUiSettings palette;
    /**
     * Read through get() at each use; the supplier built in the constructor resolves the
     * default_corner_radius dimension in pixels from the resources passed in.
     */
    public final LazyValue<Integer> cornerRadius;

    public UiDecorator(TemplatedUiSettings palette, LocalizedResources resources) {
        this.palette = palette;
        // The constructor does not perform the dimension lookup itself; it only captures resources
        // in the lambda handed to LazyValue.
        this.cornerRadius = new LazyValue<>(() -> resolveCornerRadius(resources));
    }

    /**
     * The dimension is cast to int and boxed to fit LazyValue<Integer>.
     */
    public static Integer resolveCornerRadius(LocalizedResources resources) {
        return (int) resources.getDimensionPixelSize(R.dimen.default_corner_radius);
    }

    /**
     * Replaces the menu item's icon with a copy tinted in the palette tint colour; items without
     * an icon are left alone.
     */
    public void tintMenuItemIcon(MenuItem item) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same icon resource. wrap() lets DrawableCompat apply the tint on older
            // platform versions.
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, palette.getTintColour());
            // The wrapped drawable can be a different object from the original, so it must be set
            // back on the item for the tint to show.
            item.setIcon(drawable);
        }
    }

    /**
     * Styles an image as a primary action: a ripple background built from the primary action
     * colours and rounded only when templated, plus a single-state image tint in the primary
     * action text colour.
     */
    public void styleImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // createRippleDrawable arguments: enabled fill primary action background, disabled fill
        // border colour, ripple primary action text tint, and rounded when the palette is
        // templated.
        imageView.setBackground(createRippleDrawable(palette.getPrimaryActionBackgroundColour(), palette.getBorderColour(), palette.getPrimaryActionTextTint(), palette.isTemplated()));
        imageView.setImageTintList(ColorStateList.valueOf(palette.getPrimaryActionTextColour()));
    }

    /**
     * Styles a TextView as the primary action button; most of the button-named methods below end
     * here.
     */
    public void styleTextView(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setBackground(createRippleDrawable(palette.getPrimaryActionBackgroundColour(), palette.getBorderColour(), palette.getPrimaryActionTextTint(), palette.isTemplated()));
        // Enabled text uses the primary action text colour and disabled text the grey colour, so
        // calling setEnabled(false) afterwards greys the label, as decorateDisabledButton does.
        textView.setTextColor(createTextColorStateList(palette.getPrimaryActionTextColour(), palette.getGreyColour()));
        textView.setAllCaps(false);
        // The size comes from the text dimension and is applied in pixels by setTextSizeFromDimen.
        setTextSizeFromDimen(textView, R.dimen.text);
    }

    /**
     * Gives a floating action button the primary action fill, faded when disabled, and tints its
     * icon with the primary action text colour.
     */
    public void styleFabBackground(FloatingActionButton fab) {
        if (fab == null) {
            return;
        }
        // The enabled state comes first because the empty state set matches every state; reversed,
        // the faded colour would win everywhere. The fallback keeps the fill at alpha 100 of 255,
        // about 39% opaque.
        fab.setBackgroundTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        palette.getPrimaryActionBackgroundColour(),
                        ColorUtils.setAlphaComponent(palette.getPrimaryActionBackgroundColour(), 100)
                }
        ));
        // setColorFilter tints the icon image, not the background tint list set above.
        fab.setColorFilter(palette.getPrimaryActionTextColour());
    }

    /**
     * Secondary button, laid out like styleTextView. It uses the primary action background tint as
     * the fill, the divider colour when disabled, a ripple in the primary action background shade,
     * and the anchor text colour for enabled text.
     */
    public void styleSecondaryTextView(TextView textView) {

        if (textView == null) {
            return;
        }

        textView.setBackground(createRippleDrawable(palette.getPrimaryActionBackgroundTint(), palette.getDividerColour(), palette.getPrimaryActionBackgroundShade(), palette.isTemplated()));
        textView.setTextColor(createTextColorStateList(palette.getAnchorTextColour(), palette.getGreyColour()));
        textView.setAllCaps(false);
        setTextSizeFromDimen(textView, R.dimen.text);
    }

    /**
     * StaticItemView is passed straight to applyCardRadius, so it gets only the templated corner
     * radius; its colours are not touched here.
     */
    public void styleStaticItem(StaticItemView view) {
        if (view == null) {
            return;
        }
        applyCardRadius(view);
    }

    /**
     * Colours the status bar with the anchor background and picks light or dark status bar icons
     * to match; below API 23 (M) nothing is changed.
     */
    public void applyStatusBar(Activity activity) {

        if (activity == null) {
            return;
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, which is why the whole block is
        // guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // A window with FLAG_TRANSLUCENT_STATUS returns here before any flag or colour is
            // touched.
            if (isTranslucentStatusBar(activity)) {
                return;
            }
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(palette.getAnchorBackgroundColour());

            // Light backgrounds get dark status bar icons
            int systemUi = window.getDecorView().getSystemUiVisibility();
            // calculateLuminance gives 0 for black and 1 for white. A white anchor background
            // (1.0) sets the flag for dark icons; black (0.0) clears it.
            if (ColorUtils.calculateLuminance(palette.getAnchorBackgroundColour()) > 0.5d) {
                // OR-ing into the current visibility keeps the other system UI flags; the else
                // branch masks out only this one bit.
                window.getDecorView().setSystemUiVisibility(systemUi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(systemUi & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Tints an image in the palette tint colour when enabled and in the anchor text colour at
     * alpha 100 (about 39%) otherwise. The disabled look therefore comes from a different base
     * colour, not from a faded tint.
     */
    public void tintImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        palette.getTintColour(),
                        ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 100)
                }
        ));
    }

    /**
     * applyTextAndLinkColors sets the link colour to the tint colour, then the text colour is
     * overwritten with the tint as well, so text and links both end up in the tint colour.
     */
    public void styleAccentText(TextView textView) {
        if (textView == null) {
            return;
        }
        applyTextAndLinkColors(textView);
        textView.setTextColor(palette.getTintColour());
    }

    /**
     * Title colours: text in the anchor title colour and links in the anchor title tint. The
     * title-named methods and the title lookup in styleToolbar use this.
     */
    public void applyTextColors(TextView textView) {
        if (textView == null) {
            return;
        }

        textView.setTextColor(palette.getAnchorTitleColour());
        textView.setLinkTextColor(palette.getAnchorTitleTint());
    }

    /**
     * Colours a toolbar: the back arrow is tinted with the palette tint, title text and background
     * use anchor colours, and the elevation comes from default_elevation.
     */
    public void styleToolbar(Toolbar toolbar) {

        if (toolbar == null) {
            return;
        }

        // SRC_ATOP paints the tint colour over the arrow's opaque pixels, keeping its shape.
        Drawable backIcon = AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_white);
        backIcon.setColorFilter(palette.getTintColour(), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(backIcon);

        toolbar.setTitleTextColor(palette.getAnchorTextColour());
        toolbar.setBackgroundColor(palette.getAnchorBackgroundColour());

        // If the toolbar contains a TextView with this title id, applyTextColors gives it the
        // anchor title colours, replacing the anchor text colour that setTitleTextColor applied.
        TextView title = toolbar.findViewById(sqip.cardentry.R.id.title);
        if (title != null) {
            applyTextColors(title);
        }
        // getDimension already returns pixels, which is the unit setElevation expects.
        ViewCompat.setElevation(toolbar, toolbar.getResources().getDimension(R.dimen.default_elevation));
    }

    /**
     * Returns the anchor background colour.
     */
    public int getBackgroundColor() {
        return palette.getAnchorBackgroundColour();
    }

    /**
     * Returns 0 for untemplated palettes, so callers such as styleMaterialCard can treat 0 as
     * square corners.
     */
    public int getCornerRadius() {
        return palette.isTemplated() ? cornerRadius.get() : 0;
    }

    /**
     * Anchor text colour at alpha 25 of 255, about 10% opaque: the faint outline used for
     * MaterialCardView strokes and by styleOutlineView.
     */
    public int getStrokeColor() {
        return ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 25);
    }

    /**
     * Works like tintMenuItemIcon but returns the tinted drawable. Callers must use the return
     * value, because wrap() can hand back a different object; a null drawable comes back as null.
     */
    public Drawable tintDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, palette.getTintColour());
        }
        return drawable;
    }

    /**
     * Returns the anchor background colour.
     */
    public int getContainerColor() {
        return palette.getAnchorBackgroundColour();
    }

    /**
     * Builds a card background in the anchor background contrast colour, with rounded top corners
     * and square bottom corners when templated.
     */
    public Drawable createCardBackground() {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColor(palette.getAnchorBackgroundContrast());
        if (palette.isTemplated()) {
            // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. With a 16 px radius this array is {16,16,16,16,0,0,0,0},
            // which rounds only the top edge.
            gradient.setCornerRadii(new float[]{
                    cornerRadius.get(), cornerRadius.get(),
                    cornerRadius.get(), cornerRadius.get(),
                    0, 0,
                    0, 0
            });
        } else {
            // Untemplated cards get a 1 px radius on every corner, not the 0 used by the other
            // corner methods.
            gradient.setCornerRadius(1f);
        }

        return gradient;
    }

    public TemplatedUiSettings getPalette() {
        return palette;
    }

    /**
     * Tests the FLAG_TRANSLUCENT_STATUS bit in the window attributes; a null activity counts as
     * not translucent.
     */
    public final boolean isTranslucentStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        // Masking with the flag and comparing the result to the flag checks only that one bit,
        // whatever other window flags are set.
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    /**
     * Fills with the anchor background tint; styleViewBackground uses the plain anchor background
     * colour and styleViewSurface the background contrast.
     */
    public void styleViewPrimaryBackground(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(palette.getAnchorBackgroundTint());
    }

    public void styleViewBackground(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(palette.getAnchorBackgroundColour());
    }

    /**
     * Uses the same top-rounded shape as createCardBackground, but filled with the anchor
     * background colour. Untemplated palettes get a plain colour fill with no shape drawable.
     */
    public void styleRoundedBackground(View view) {
        if (view == null) {
            return;
        }

        if (palette.isTemplated()) {
            GradientDrawable gradient = new GradientDrawable();
            gradient.setColor(getBackgroundColor());
            gradient.setCornerRadii(new float[]{
                    cornerRadius.get(), cornerRadius.get(),
                    cornerRadius.get(), cornerRadius.get(),
                    0, 0,
                    0, 0
            });
            view.setBackground(gradient);
        } else {
            view.setBackgroundColor(getBackgroundColor());
        }
    }

    /**
     * Sets the CardView radius to the lazy corner radius when templated and to 0 otherwise;
     * several item views pass through here as CardView subtypes.
     */
    public void applyCardRadius(CardView cardView) {
        if (cardView == null) {
            return;
        }
        cardView.setRadius(palette.isTemplated() ? cornerRadius.get() : 0);
    }

    /**
     * Same templated-or-zero rule as applyCardRadius, applied to all corners of a
     * RoundedFrameLayout; setTopCornersRadius sets only the top two.
     */
    public void setLayoutCornerRadius(RoundedFrameLayout roundedFrameLayout) {
        if (roundedFrameLayout == null) {
            return;
        }
        roundedFrameLayout.setCornerRadius(palette.isTemplated() ? cornerRadius.get() : 0);
    }

    public void styleViewSurface(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(palette.getAnchorBackgroundContrast());
    }

    /**
     * getDimension returns pixels already scaled for density, so the unit must be COMPLEX_UNIT_PX.
     * The plain setTextSize(float) would read the value as sp and scale it a second time.
     */
    public final void setTextSizeFromDimen(TextView textView, int dimenResId) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(dimenResId));
    }

    /**
     * Builds a ripple over a state list: the disabled colour shows while the view is disabled and
     * the enabled colour otherwise, both with the same corner radius. All three colours are packed
     * ARGB ints, not resource ids.
     */
    public final Drawable createRippleDrawable(@ColorInt int enabled, @ColorInt int disabled, @ColorInt int rippleColor, boolean isRounded) {
        StateListDrawable drawable = new StateListDrawable();

        // isRounded picks between the lazy radius and square corners; this local shadows the
        // field, hence this.cornerRadius.
        float cornerRadius = isRounded ? this.cornerRadius.get() : 0f;

        Drawable inactiveDrawable = createRoundedDrawable(disabled, cornerRadius);
        Drawable activeDrawable = createRoundedDrawable(enabled, cornerRadius);

        // The disabled entry matches through the negated state_enabled. A view is always either
        // enabled or not, so one of the two entries always applies.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, inactiveDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, activeDrawable);

        ColorStateList ripple = ColorStateList.valueOf(rippleColor);

        // No mask layer is passed, so the ripple is clipped to the state list content beneath it.
        return new RippleDrawable(ripple, drawable, null);
    }

    /**
     * Rounds a MaterialCardView using getCornerRadius: every corner is square when the radius is
     * 0; otherwise only the top two corners round and the bottom two stay square.
     */
    public void styleMaterialCard(MaterialCardView card) {
        if (card == null) {
            return;
        }

        int cornerRadius = getCornerRadius();
        if (cornerRadius == 0) {
            card.setRadius(0);
            // withCornerSize(0) resets every corner of the existing shape model, not just the card
            // radius.
            card.setShapeAppearanceModel(
                    card.getShapeAppearanceModel()
                        .withCornerSize(0)
            );
        } else {
            // Only the top corners are rounded
            card.setRadius(cornerRadius);
            // toBuilder keeps the card's other shape settings, and the explicit corner calls
            // override the uniform radius set just above.
            card.setShapeAppearanceModel(
                    card.getShapeAppearanceModel()
                            .toBuilder()
                            .setBottomLeftCornerSize(0)
                            .setBottomRightCornerSize(0)
                            .setTopLeftCorner(CornerFamily.ROUNDED, (float) cornerRadius)
                            .setTopRightCorner(CornerFamily.ROUNDED, (float) cornerRadius)
                            .build()
            );
        }
    }

    /**
     * A plain filled rectangle with one radius on all four corners; createRippleDrawable uses it
     * for both state fills.
     */
    public final Drawable createRoundedDrawable(@ColorInt int color, float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        return gradientDrawable;
    }

    public void styleRoundedImage(RoundedCornersImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The radius is 0 when untemplated; it goes into the first two of the four corner values,
        // and 0 into the last two.
        float radii = palette.isTemplated() ? cornerRadius.get() : 0;
        imageView.setCornerRadii(radii, radii, 0, 0);
    }

    /**
     * Two-entry list with the disabled entry first through the negated state and the enabled entry
     * second. Note that the parameters come as enabled then disabled, the opposite of the array
     * order.
     */
    public final ColorStateList createTextColorStateList(@ColorInt int enabled, @ColorInt int disabled) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                disabled,
                enabled
        };
        return new ColorStateList(states, colors);
    }

    public void setTopCornersRadius(RoundedFrameLayout roundedFrameLayout) {
        if (roundedFrameLayout == null) {
            return;
        }
        // Only the two top corners are set here; the bottom corners are not touched.
        roundedFrameLayout.setCornerRadiusTopLeft(palette.isTemplated() ? cornerRadius.get() : 0);
        roundedFrameLayout.setCornerRadiusTopRight(palette.isTemplated() ? cornerRadius.get() : 0);
    }

    /**
     * Sets text and button tints for check boxes, radios and switches. Enabled text uses the
     * anchor text colour and every other state that colour at alpha 100 (about 39%); the button
     * graphic uses the tint colour when enabled.
     */
    public void styleCompoundButton(CompoundButton compoundButton) {
        if (compoundButton == null) {
            return;
        }

        compoundButton.setTextColor(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        palette.getAnchorTextColour(),
                        ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 100)
                }

        ));

        compoundButton.setButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        palette.getTintColour(),
                        ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 100)
                }
        ));
    }

    /**
     * Colours an EditText's text, hint and selection. The underline tint is set only when the
     * field is not inside a TextInputLayout; that case is left to styleTextInputLayout.
     */
    public void styleEditText(EditText editText) {
        if (editText == null) {
            return;
        }

        boolean isInTextInputLayout = false;

        // Only the grandparent is tested: an EditText whose grandparent is a TextInputLayout
        // counts as inside one, while a direct child of a TextInputLayout does not.
        if (editText.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) editText.getParent();
            if (parent.getParent() instanceof TextInputLayout) {
                isInTextInputLayout = true;
            }
        }

        if (!isInTextInputLayout) {
            // Focused fields underline in the anchor text colour and all others in the anchor text
            // tint; the focused entry must come before the empty set, which matches every state.
            ViewCompat.setBackgroundTintList(editText, new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}
                    },
                    new int[]{
                            getPalette().getAnchorTextColour(),
                            getPalette().getAnchorTextTint()
                    }
            ));
        }

        editText.setHintTextColor(palette.getAnchorTextTint());
        editText.setTextColor(palette.getAnchorTextColour());
        // Selection highlight in the anchor text colour at alpha 178 of 255, about 70% opaque.
        editText.setHighlightColor(ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 178));
    }

    public void tintProgressBar(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        // SRC_IN keeps the spinner drawable's shape and replaces its colour with the tint colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                palette.getTintColour(),
                PorterDuff.Mode.SRC_IN
        );
    }

    /**
     * Base body text style: anchor text colour for text and tint colour for links. Most text-named
     * methods below end here.
     */
    public void applyTextAndLinkColors(TextView textView) {
        if (textView == null) {
            return;
        }

        textView.setTextColor(palette.getAnchorTextColour());
        textView.setLinkTextColor(palette.getTintColour());
    }

    /**
     * Runs styleCompoundButton first for the text and button tints, then tints the thumb and track
     * by checked state.
     */
    public void styleSwitch(SwitchCompat switchCompat) {

        if (switchCompat == null) {
            return;
        }

        styleCompoundButton(switchCompat);

        // A checked thumb uses the tint colour; an unchecked one falls to the anchor text colour
        // at alpha 100 (about 39%).
        ColorStateList colorTint = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        palette.getTintColour(),
                        ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 100)
                }
        );

        // The track is fainter than the thumb: the checked tint at alpha 100, and unchecked anchor
        // text at alpha 50 (about 20%).
        ColorStateList trackTint = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        ColorUtils.setAlphaComponent(palette.getTintColour(), 100),
                        ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 50)
                }
        );

        switchCompat.setThumbTintList(colorTint);
        switchCompat.setTrackTintList(trackTint);
        // SRC_ATOP draws the tint over the opaque pixels of the thumb and track drawables, so
        // their shapes stay as drawn.
        switchCompat.setThumbTintMode(PorterDuff.Mode.SRC_ATOP);
        switchCompat.setTrackTintMode(PorterDuff.Mode.SRC_ATOP);
    }

    public void styleCard(CardView cardView) {
        styleCardWithRadius(cardView, true);
    }

    /**
     * When radius is false, the card's corners stay as they are; only the background contrast
     * colour and, for a MaterialCardView, the faint stroke from getStrokeColor are applied.
     */
    public void styleCardWithRadius(CardView cardView, boolean radius) {

        if (cardView == null) {
            return;
        }

        if (radius) {
            applyCardRadius(cardView);
        }

        cardView.setCardBackgroundColor(palette.getAnchorBackgroundContrast());

        if (cardView instanceof MaterialCardView) {
            MaterialCardView card = (MaterialCardView) cardView;
            card.setStrokeColor(getStrokeColor());
        }
    }

    public void styleSwipeRefresh(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // The spinner disc uses the background contrast colour, and the progress arrow cycles
        // between the tint colour and the primary action background.
        refreshLayout.setProgressBackgroundColorSchemeColor(palette.getAnchorBackgroundContrast());
        refreshLayout.setColorSchemeColors(palette.getTintColour(), palette.getPrimaryActionBackgroundColour());
    }

    /**
     * The reverse of styleFabBackground: the fill uses the anchor text colour (alpha 100 when
     * disabled) and the icon uses the anchor background colour.
     */
    public void styleFabForeground(FloatingActionButton fab) {
        if (fab == null) {
            return;
        }

        fab.setBackgroundTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        palette.getAnchorTextColour(),
                        ColorUtils.setAlphaComponent(palette.getAnchorTextColour(), 100)
                }
        ));
        fab.setColorFilter(palette.getAnchorBackgroundColour());
    }

    /**
     * Styles a Material text field: the underline tint of the inner EditText, box corners and
     * stroke by box mode, and three-state hint, helper and icon colours. All of these derive from
     * the anchor text colour at varying alpha.
     */
    public void styleTextInputLayout(TextInputLayout textInputLayout) {

        if (textInputLayout == null) {
            return;
        }

        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            // This underline is much fainter than the one in styleEditText: alpha 30 when focused
            // and 20 otherwise, out of 255.
            ViewCompat.setBackgroundTintList(editText, new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}
                    },
                    new int[]{
                            ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 30),
                            ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 20)
                    }
            ));
        }

        // Outlined boxes round all four corners, and every other box mode rounds only the top two.
        // Both branches use the lazy radius whether or not the palette is templated, unlike the
        // card methods.
        if (textInputLayout.getBoxBackgroundMode() == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
            textInputLayout.setBoxCornerRadii(cornerRadius.get(), cornerRadius.get(), cornerRadius.get(), cornerRadius.get());
            // The stroke is alpha 160 (about 63%) when focused and 20 (about 8%) otherwise.
            textInputLayout.setBoxStrokeColorStateList(new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}
                    },
                    new int[]{
                            ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 160),
                            ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 20)
                    }
            ));
        } else {
            textInputLayout.setBoxCornerRadii(cornerRadius.get(), cornerRadius.get(), 0, 0);
            // Non-outlined boxes get a stronger unfocused stroke than outlined ones: alpha 40
            // instead of 20.
            textInputLayout.setBoxStrokeColorStateList(new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}
                    },
                    new int[]{
                            ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 160),
                            ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 40)
                    }
            ));
        }

        // Entries are tested in order, so the most specific set comes first: enabled and focused
        // gives alpha 160, enabled alone 90, anything else 40. A focused but disabled field fails
        // the first two entries and falls through to 40.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 160),
                        ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 90),
                        ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 40)
                }
        );

        textInputLayout.setDefaultHintTextColor(colorStateList);
        textInputLayout.setHelperTextColor(colorStateList);
        textInputLayout.setHintTextColor(colorStateList);

        // Same three states as the hint list, but focused icons use the full anchor text colour
        // instead of alpha 160.
        ColorStateList iconColorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        getPalette().getAnchorTextColour(),
                        ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 90),
                        ColorUtils.setAlphaComponent(getPalette().getAnchorTextColour(), 40)
                }
        );
        textInputLayout.setStartIconTintList(iconColorStateList);
        textInputLayout.setEndIconTintList(iconColorStateList);
    }

    public void styleNumberPicker(ExtendedNumberPicker numberPicker) {
        if (numberPicker == null) {
            return;
        }
        numberPicker.setNumberPickerTextColor(palette.getAnchorTextColour());
    }

    public void styleCounter(PlusMinusCounter counter) {
        if (counter == null) {
            return;
        }
        counter.setCardBackgroundColor(palette.getAnchorBackgroundContrast());
        counter.setMainColor(palette.getAnchorTextColour());
    }

    public void styleLocationView(SimpleLocationView locationView) {
        if (locationView == null) {
            return;
        }
        // SimpleLocationView takes primary action colours and then the templated card radius,
        // since it is passed to applyCardRadius as a CardView.
        locationView.setTextColor(palette.getPrimaryActionTextColour());
        locationView.setBackgroundColor(palette.getPrimaryActionBackgroundColour());
        applyCardRadius(locationView);
    }

    public void stylePageIndicator(PageIndicatorView indicatorView) {
        if (indicatorView == null) {
            return;
        }
        indicatorView.setSelectedColor(palette.getPrimaryActionBackgroundColour());
        // The selected dot uses the primary action background and unselected dots the border
        // colour.
        indicatorView.setUnselectedColor(palette.getBorderColour());
    }

    public void styleTicker(TickerView tickerView) {
        if (tickerView == null) {
            return;
        }
        tickerView.setTextColor(palette.getAnchorTextColour());
    }

    /**
     * Colours the app bar, then styles its first child only if that child is a Toolbar; other
     * children are not visited.
     */
    public void styleAppBar(AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.setBackgroundColor(palette.getAnchorBackgroundColour());
        View app = appBarLayout.getChildCount() > 0 ? appBarLayout.getChildAt(0) : null;
        if (app instanceof Toolbar) {
            styleToolbar((Toolbar) app);
        }
        // The app bar's elevation comes from default_app_bar_elevation, a separate dimension from
        // the default_elevation that styleToolbar gives the toolbar.
        appBarLayout.setElevation(appBarLayout.getResources().getDimension(R.dimen.default_app_bar_elevation));
    }

    public void styleCtaItem(CTAItemView itemView) {
        if (itemView == null) {
            return;
        }
        applyCardRadius(itemView);
    }

    /**
     * Filled chip: anchor text on the anchor background with an anchor text stroke.
     * applyChipDefaults runs first, so these colours are set after the shared size settings.
     */
    public void styleChip(Chip chip) {
        if (chip == null) {
            return;
        }
        applyChipDefaults(chip);
        chip.setTextColor(palette.getAnchorTextColour());
        chip.setChipBackgroundColor(ColorStateList.valueOf(palette.getAnchorBackgroundColour()));
        chip.setChipStrokeColor(ColorStateList.valueOf(palette.getAnchorTextColour()));
    }

    /**
     * No null check; both callers check first. Turns off the minimum touch target padding and sets
     * a 1 dp stroke converted to pixels from the display metrics, which is 3 px on a 3x density
     * screen.
     */
    public final void applyChipDefaults(Chip chip) {
        chip.setEnsureMinTouchTargetSize(false);
        chip.setTextSize(16F);
        chip.setChipStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, chip.getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Reversed colours and no outline. The stroke width of 0 here overrides the 1 dp set by
     * applyChipDefaults, so the order of these calls matters.
     */
    public void styleOutlinedChip(Chip chip) {

        if (chip == null) {
            return;
        }

        applyChipDefaults(chip);

        chip.setTextColor(palette.getAnchorBackgroundColour());
        chip.setChipBackgroundColor(ColorStateList.valueOf(palette.getAnchorTextColour()));
        chip.setChipStrokeWidth(0);
        chip.setChipStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT));
    }

    /**
     * Resets alpha to 1 so that a view alpha set elsewhere does not fade the already faint stroke
     * colour further, then fills the view with it.
     */
    public void styleOutlineView(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(1f);
        view.setBackgroundColor(getStrokeColor());
    }

    /**
     * Colours icon text like body text but without a link colour, and sizes it from the text_huge
     * dimension.
     */
    public void styleIconText(IconTextView view) {
        if (view == null) {
            return;
        }
        view.setTextColor(palette.getAnchorTextColour());
        setTextSizeFromDimen(view, R.dimen.text_huge);
    }

    // The names that the screens style their views by: text in the anchor text and link colours,
    // titles in the title colours, buttons as primary actions, containers in the background colour.

    public void styleText(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void decorateText(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void decorateTextView(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void applyTextStyle(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void styleTitle(TextView textView) {
        applyTextColors(textView);
    }

    public void decorateTitle(TextView textView) {
        applyTextColors(textView);
    }

    public void styleButton(TextView button) {
        styleTextView(button);
    }

    public void decorateButton(TextView button) {
        styleTextView(button);
    }

    public void applyButtonStyle(TextView button) {
        styleTextView(button);
    }

    public void styleBackground(View view) {
        styleViewBackground(view);
    }

    public void styleContainer(View view) {
        styleViewBackground(view);
    }

    public void styleInputLayout(TextInputLayout textInputLayout) {
        styleTextInputLayout(textInputLayout);
    }

    public void styleProgressBar(ProgressBar progressBar) {
        tintProgressBar(progressBar);
    }

    // More names that the screens call: cards, dividers, inputs, check boxes and buttons are styled
    // as above; the colour holders (colors, theme, colorScheme ...) are the palette itself.

    public TemplatedUiSettings getColors() {
        return palette;
    }

    public TemplatedUiSettings getTheme() {
        return palette;
    }

    public TemplatedUiSettings getColorScheme() {
        return palette;
    }

    public TemplatedUiSettings colorScheme() {
        return palette;
    }

    public TemplatedUiSettings getTemplatedUiSettings() {
        return palette;
    }

    public TemplatedUiSettings getUiSettings() {
        return palette;
    }

    public TemplatedUiSettings getAvatarStyle() {
        return palette;
    }

    public void applyCardStyle(CardView cardView) {
        styleCard(cardView);
    }

    public void decorateCard(CardView cardView) {
        styleCard(cardView);
    }

    public void applyHeaderStyle(CardView cardView) {
        styleCard(cardView);
    }

    /**
     * Passes the radius flag through, so false styles the card's colours without touching its
     * corners.
     */
    public void applyBackgroundStyle(CardView cardView, boolean radius) {
        styleCardWithRadius(cardView, radius);
    }

    /**
     * RoundedFrameLayout overload: the corner radius follows the templated rule, then the
     * background contrast fill is applied; styleButtonContainer and decorateButtonContainer reuse
     * it.
     */
    public void applyCardStyle(RoundedFrameLayout layout) {
        setLayoutCornerRadius(layout);
        styleViewSurface(layout);
    }

    /**
     * Any view gets the background contrast fill; only a RoundedFrameLayout also gets the corner
     * radius.
     */
    public void applyContainerStyle(View view) {
        if (view instanceof RoundedFrameLayout) {
            setLayoutCornerRadius((RoundedFrameLayout) view);
        }
        styleViewSurface(view);
    }

    public void styleButtonContainer(RoundedFrameLayout layout) {
        applyCardStyle(layout);
    }

    public void decorateButtonContainer(RoundedFrameLayout layout) {
        applyCardStyle(layout);
    }

    public void decorateImageContainer(RoundedFrameLayout layout) {
        setLayoutCornerRadius(layout);
    }

    public void decorateRoundedFrame(RoundedFrameLayout layout) {
        setLayoutCornerRadius(layout);
    }

    public void applyRoundedLayout(RoundedFrameLayout layout) {
        setLayoutCornerRadius(layout);
    }

    public void styleSpacing(RoundedFrameLayout layout) {
        setLayoutCornerRadius(layout);
    }

    public void styleContentContainer(View view) {
        styleViewBackground(view);
    }

    public void decorateRoot(View view) {
        styleViewSurface(view);
    }

    public void decorateView(View view) {
        styleViewSurface(view);
    }

    /**
     * A divider line in the divider colour.
     */
    public void styleDivider(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(palette.getDividerColour());
    }

    public void decorateDivider(View view) {
        styleDivider(view);
    }

    public void applyDividerStyle(View view) {
        styleDivider(view);
    }

    public void applyBorder(View view) {
        styleOutlineView(view);
    }

    public void decorateProgressBar(ProgressBar progressBar) {
        tintProgressBar(progressBar);
    }

    public void decorateProgress(ProgressBar progressBar) {
        tintProgressBar(progressBar);
    }

    public void styleRefresh(SwipeRefreshLayout refreshLayout) {
        styleSwipeRefresh(refreshLayout);
    }

    public void styleFab(FloatingActionButton fab) {
        styleFabBackground(fab);
    }

    public void decorateAppBar(AppBarLayout appBarLayout) {
        styleAppBar(appBarLayout);
    }

    public void decorateTicker(TickerView tickerView) {
        styleTicker(tickerView);
    }

    public void styleQuantityCounter(PlusMinusCounter counter) {
        styleCounter(counter);
    }

    public void styleValuePicker(ExtendedNumberPicker numberPicker) {
        styleNumberPicker(numberPicker);
    }

    public void decoratePicker(ExtendedNumberPicker numberPicker) {
        styleNumberPicker(numberPicker);
    }

    public void styleMenuItem(MenuItem item) {
        tintMenuItemIcon(item);
    }

    /**
     * Sets only the text colour; unlike applyTextAndLinkColors, links keep whatever colour they
     * already had.
     */
    public void applyIconStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(palette.getAnchorTextColour());
    }

    /**
     * Single-state tint, so the logo keeps the tint colour even when disabled, unlike
     * tintImageView.
     */
    public void decorateLogo(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageTintList(ColorStateList.valueOf(palette.getTintColour()));
    }

    public void decorateIconButton(ImageView imageView) {
        styleImageView(imageView);
    }

    /**
     * Both state fills are transparent, so only the ripple in the primary action background tint
     * shows, over whatever lies behind the view.
     */
    public void applySelectableBackground(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(createRippleDrawable(Color.TRANSPARENT, Color.TRANSPARENT, palette.getPrimaryActionBackgroundTint(), palette.isTemplated()));
    }

    public void stylePrimaryButton(TextView button) {
        styleTextView(button);
    }

    public void decoratePrimaryButton(TextView button) {
        styleTextView(button);
    }

    public void applyActionStyle(TextView button) {
        styleTextView(button);
    }

    public void styleAddButton(TextView button) {
        styleTextView(button);
    }

    public void styleCheckout(TextView button) {
        styleTextView(button);
    }

    /**
     * Cancel buttons take the secondary style, not the primary action style.
     */
    public void bindCancel(TextView button) {
        styleSecondaryTextView(button);
    }

    /**
     * A button that stays disabled: the primary action style, whose text turns grey when disabled.
     */
    public void decorateDisabledButton(TextView button) {
        // styleTextView returns early on null by itself, so the check below only guards
        // setEnabled.
        styleTextView(button);
        if (button != null) {
            button.setEnabled(false);
        }
    }

    public void styleTextButton(TextView textView) {
        styleSecondaryTextView(textView);
    }

    public void applyTextButtonStyle(TextView textView) {
        styleSecondaryTextView(textView);
    }

    public void applyClickableStyle(TextView textView) {
        styleSecondaryTextView(textView);
    }

    /**
     * Goes through styleAccentText, so text and link colour both become the tint colour.
     */
    public void styleLink(TextView textView) {
        styleAccentText(textView);
    }

    public void applyTitleStyle(TextView textView) {
        applyTextColors(textView);
    }

    public void bindTitle(TextView textView) {
        applyTextColors(textView);
    }

    public void styleHeading(TextView textView) {
        applyTextColors(textView);
    }

    public void applyNameStyle(TextView textView) {
        applyTextColors(textView);
    }

    public void bindSubtitle(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void styleBody(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void styleDescription(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void decorateDescription(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    public void applyDefaultStyle(TextView textView) {
        applyTextAndLinkColors(textView);
    }

    /**
     * Views that are not TextViews, and null, are left unchanged.
     */
    public void decorateFont(View view) {
        if (view instanceof TextView) {
            applyTextAndLinkColors((TextView) view);
        }
    }

    public void styleCheckBox(CompoundButton compoundButton) {
        styleCompoundButton(compoundButton);
    }

    public void decorateCheckBox(CompoundButton compoundButton) {
        styleCompoundButton(compoundButton);
    }

    public void applyCheckBoxStyle(CompoundButton compoundButton) {
        styleCompoundButton(compoundButton);
    }

    public void decorate(CompoundButton compoundButton) {
        styleCompoundButton(compoundButton);
    }

    public void styleRadio(CompoundButton compoundButton) {
        styleCompoundButton(compoundButton);
    }

    public void decorateEditText(EditText editText) {
        styleEditText(editText);
    }

    public void decorateField(EditText editText) {
        styleEditText(editText);
    }

    public void applyEditTextStyle(EditText editText) {
        styleEditText(editText);
    }

    public void styleBlackInput(EditText editText) {
        styleEditText(editText);
    }

    public void decorateInputLayout(TextInputLayout textInputLayout) {
        styleTextInputLayout(textInputLayout);
    }

    public void applyInputLayoutStyle(TextInputLayout textInputLayout) {
        styleTextInputLayout(textInputLayout);
    }

    public void styleBlackInputLayout(TextInputLayout textInputLayout) {
        styleTextInputLayout(textInputLayout);
    }
}
