/*
 * Turns the hex colour strings of a UIProperties object into packed colour ints, derives tints and
 * shades from them, and keeps a map from screen class to layout renderer. Both the constructor and
 * setUiProperties run computeColours, and the getters only return the cached ints. If any colour
 * fails to parse, the error is logged and the remaining fields are left as they were. Many getters
 * near the end of the class return the same few fields under other role names.
 */
package app.theme;

import androidx.fragment.app.Fragment;

import com.dorvono.peppersdk.model.view.UIProperties;

import java.util.HashMap;
import java.util.Map;

import app.layouts.LayoutTypeProvider;


import app.util2.ColorUtils;
import app.util2.Logger;

public class TemplatedUiSettings {
    /**
     * One renderer per screen class: registering a class a second time replaces the earlier
     * renderer. getRenderer returns null for a class that has no registration.
     */
    public final Map<Class, LayoutTypeProvider> renderers;
    public int anchorBackgroundColour;
    public int anchorBackgroundContrast;
    public int anchorBackgroundTint;
    public int anchorTextColour;
    public int anchorTextTint;
    public int anchorTitleColour;
    public int anchorTitleTint;
    public int borderColour;
    public int dividerColour;
    public int greyColour;
    public int primaryActionBackgroundColour;
    public int primaryActionBackgroundShade;
    public int primaryActionBackgroundTint;
    public int primaryActionTextColour;
    public int primaryActionTextTint;
    public int tintColour;
    public UIProperties uiProperties;

    public TemplatedUiSettings(UIProperties uiProperties) {
        // The map must exist before computeColours runs, but neither depends on the other.
        this.renderers = new HashMap<>();
        this.uiProperties = uiProperties;
        computeColours();
    }

    public boolean isTemplated() {
        return true;
    }

    public void registerRenderer(Class screen, LayoutTypeProvider renderer) {
        this.renderers.put(screen, renderer);
    }

    public LayoutTypeProvider getRenderer(Class<? extends Fragment> screen) {
        return this.renderers.get(screen);
    }

    public int getAnchorBackgroundTint() {
        return this.anchorBackgroundTint;
    }

    public int getAnchorBackgroundColour() {
        return this.anchorBackgroundColour;
    }

    public int getAnchorTextColour() {
        return this.anchorTextColour;
    }

    public int getAnchorTextTint() {
        return this.anchorTextTint;
    }

    public int getAnchorTitleColour() {
        return this.anchorTitleColour;
    }

    public int getAnchorTitleTint() {
        return this.anchorTitleTint;
    }

    public int getAnchorBackgroundContrast() {
        return this.anchorBackgroundContrast;
    }

    public int getPrimaryActionBackgroundColour() {
        return this.primaryActionBackgroundColour;
    }

    public int getBorderColour() {
        return this.borderColour;
    }

    public int getPrimaryActionTextTint() {
        return this.primaryActionTextTint;
    }

    public int getPrimaryActionTextColour() {
        return this.primaryActionTextColour;
    }

    public int getGreyColour() {
        return this.greyColour;
    }

    public int getPrimaryActionBackgroundTint() {
        return this.primaryActionBackgroundTint;
    }

    public int getDividerColour() {
        return this.dividerColour;
    }

    public int getPrimaryActionBackgroundShade() {
        return this.primaryActionBackgroundShade;
    }

    public int getTintColour() {
        return this.tintColour;
    }

    public UIProperties getUiProperties() {
        return this.uiProperties;
    }

    public boolean hasRenderer(Class<? extends Fragment> screen) {
        return this.renderers.containsKey(screen);
    }

    /**
     * The order of these steps matters because derived values read fields set just above them. The
     * text tint needs the text colour, the background tint and the contrast need the background
     * colour, and the shade needs the background tint.
     */
    public final void computeColours() {
        try {
            this.tintColour = ColorUtils.parseHexColor(this.uiProperties.getTintColour());
            this.anchorTextColour = ColorUtils.parseHexColor(this.uiProperties.getAnchorTextColour());
            this.anchorTextTint = ColorUtils.withAlphaFactor(this.anchorTextColour, (float) 0.3f);
            this.anchorBackgroundColour = ColorUtils.parseHexColor(this.uiProperties.getAnchorBackgroundColour());
            this.anchorBackgroundTint = ColorUtils.withAlphaFactor(this.anchorBackgroundColour, 0.9f);
            // When the title colour is missing, titles use the anchor text colour, and the title
            // tint is then derived from that colour instead.
            this.anchorTitleColour = this.uiProperties.getAnchorTitleTextColour() != null ? ColorUtils.parseHexColor(this.uiProperties.getAnchorTitleTextColour()) : this.anchorTextColour;
            this.anchorTitleTint = ColorUtils.withAlphaFactor(this.anchorTitleColour, 0.3f);
            this.primaryActionTextColour = ColorUtils.parseHexColor(this.uiProperties.getPrimaryActionTextColour());
            this.greyColour = ColorUtils.parseHexColor("#a5a5a5");
            this.primaryActionBackgroundColour = ColorUtils.parseHexColor(this.uiProperties.getPrimaryActionBackgroundColour());
            this.primaryActionTextTint = ColorUtils.scaleColor(this.primaryActionTextColour, 0.1f);
            this.borderColour = ColorUtils.parseHexColor("#dfdfdf");
            this.primaryActionBackgroundTint = ColorUtils.withAlphaFactor(this.primaryActionBackgroundColour, 0.1f);
            // The shade is scaled from the already-faded tint, not from the background colour, so
            // it applies both 0.1 factors in turn.
            int scaleColor = ColorUtils.scaleColor(this.primaryActionBackgroundTint, 0.1f);
            this.primaryActionBackgroundShade = scaleColor;
            this.dividerColour = ColorUtils.parseHexColor("#dfdfdf");
            this.uiProperties.isUseRoundedCorners();
            // Very dark anchor backgrounds are blended slightly towards the anchor text colour
            this.anchorBackgroundContrast = androidx.core.graphics.ColorUtils.calculateLuminance(this.anchorBackgroundColour) < 0.05d ? androidx.core.graphics.ColorUtils.blendARGB(this.anchorBackgroundColour, this.anchorTextColour, 0.1f) : this.anchorBackgroundColour;
        } catch (IllegalArgumentException exn) {
            // Fields assigned before the failing parse keep their new values, and later ones keep
            // their previous values. On first construction, those later fields stay at 0.
            Logger.logError("TemplatedUiSettings", "Could not parse colour: " + exn.getMessage(), null);
        }
    }

    /**
     * The renderer map is left alone; only the colours are recomputed, straight away, from the new
     * properties.
     */
    public void setUiProperties(UIProperties uiProperties) {
        this.uiProperties = uiProperties;
        computeColours();
    }

    // The colours under the names that the screens read them by (a palette, a colour scheme or
    // a theme): text and titles in the anchor text colour, surfaces in the anchor background,
    // accents and icons in the tint colour (text on an accent in the anchor background), primary
    // actions in the primary action colours.

    public int getTextColor() {
        return anchorTextColour;
    }

    public int getPrimaryTextColor() {
        return anchorTextColour;
    }

    public int getAnchorTextColor() {
        return anchorTextColour;
    }

    public int getSecondaryTextColor() {
        // Secondary text is the text colour derived with the 0.3 factor, so it tracks the anchor
        // text colour.
        return anchorTextTint;
    }

    public int getBackgroundColor() {
        return anchorBackgroundColour;
    }

    public int getBackgroundTint() {
        return anchorBackgroundTint;
    }

    public int getOverlayColor() {
        // Overlays and backgrounds share the anchor background colour, and both tint getters
        // return the same 0.9-factor value.
        return anchorBackgroundTint;
    }

    public int getAccentColor() {
        return tintColour;
    }

    public int getAccent() {
        return tintColour;
    }

    public int getAccentTextColor() {
        // Text on an accent reuses the plain anchor background, not a derived value.
        return anchorBackgroundColour;
    }

    public int getIconTint() {
        return tintColour;
    }

    public int getPrimaryColor() {
        return primaryActionBackgroundColour;
    }

    public int primaryColor() {
        return primaryActionBackgroundColour;
    }

    public int secondaryColor() {
        // A fixed grey set in computeColours, not read from the properties, so it is the same for
        // every theme.
        return greyColour;
    }

    public int getOnPrimaryColor() {
        return primaryActionTextColour;
    }

    public int getButtonColor() {
        return primaryActionBackgroundColour;
    }

    public int getButtonTextColor() {
        return primaryActionTextColour;
    }

    public int getForegroundColor() {
        return anchorTextColour;
    }

    public int getDividerColor() {
        // A fixed value equal to the border colour, also not taken from the properties.
        return dividerColour;
    }
}
