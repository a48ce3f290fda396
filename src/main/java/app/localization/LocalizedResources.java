/*
 * Resources subclass built from another instance's assets, display metrics and configuration. Its
 * string and plural getters go to LocalizationManager once it is initialized, and to the platform
 * implementation before that; other lookups are inherited unchanged.
 */
package app.localization;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

import java.util.Arrays;

/**
 * This class overrides android strings' getters to hook into {@link LocalizationManager} flow
 */
public class LocalizedResources extends Resources {
    public LocalizedResources(Resources resources) {
        super(resources.getAssets(),resources.getDisplayMetrics(),resources.getConfiguration());
        Intrinsics.checkNotNullParameter(resources,"resources");
    }

    /**
     * @return String with quantity getter hooked into {@link LocalizationManager}
     */
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs,"formatArgs");

        // isInitialized turns true once init has created the storage, which can be before the
        // caches are filled; cache misses then fall back to app resources inside
        // LocalizationStorage.
        if (LocalizationManager.instance.isInitialized()) {
            // With no args the plural text is returned unformatted. Args that are all
            // StringPlaceholderData replace {{name}} tokens; any other args go through
            // String.format, so "%d items" with quantity 2 and arg 2 gives "2 items".
            return LocalizationManager.instance.getPluralFormatted(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length)).toString();
        } else {
            String superString = super.getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(superString,"{\n            super.getQuantityString(id, quantity, *formatArgs)\n        }");
            return superString;
        }

    }

    /**
     * @return CharSequence with quantity getter hooked into {@link LocalizationManager}
     */
    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        if (LocalizationManager.instance.isInitialized()) {
            // {{s}} becomes "s" unless quantity is 1: "item{{s}}" gives "items" for 3 and "item"
            // for 1.
            return LocalizationManager.instance.getPluralText(id, quantity);
        } else {
            CharSequence superText = super.getQuantityText(id, quantity);
            Intrinsics.checkNotNullExpressionValue(superText,"{\n            super.getQuantityText(id, quantity)\n        }");
            return superText;
        }

    }

    /**
     * @return String getter hooked into {@link LocalizationManager}
     */
    @Override
    public String getString(int id, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs,"formatArgs");

        if (LocalizationManager.instance.isInitialized()) {
            // Args are applied as in getQuantityString, after any debug override is looked up.
            return LocalizationManager.instance.getStringFormatted(id, Arrays.copyOf(formatArgs, formatArgs.length)).toString();
        } else {
            String superString = super.getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(superString,"{\n            super.getString(id, *formatArgs)\n        }");
            return superString;
        }

    }

    /**
     * @return CharSequence getter hooked into {@link LocalizationManager}
     */
    @Override
    public CharSequence getText(int id) {
        if (LocalizationManager.instance.isInitialized()) {
            // A debug override wins, then the cache, then the bundled resource.
            return LocalizationManager.instance.getText(id);
        } else {
            CharSequence superText = super.getText(id);
            Intrinsics.checkNotNullExpressionValue(superText,"{\n            super.getText(id)\n        }");
            return superText;
        }

    }
}
