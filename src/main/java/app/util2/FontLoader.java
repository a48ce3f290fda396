/*
 * Supplies two typefaces, a custom one and a default one, and sets them on TextViews. Each
 * typeface is requested from the shared typefaceCache under a fixed key ("custom_font" or
 * "default_font"), with a loader lambda that builds it from app resources. Loading the custom font
 * falls back to a bold copy of the default font, so a failed custom load also goes through the
 * default-font entry. The getters reject a null result from the cache with a NullPointerException.
 */
package app.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.jvm.internal.Intrinsics;
import network.cache.ObjectCache;

public final class FontLoader {
    
    public static final FontLoader INSTANCE = new FontLoader();
    
    /**
     * Shared by every caller in the process; entries are keyed by the strings used in the two
     * getters.
     */
    public static final ObjectCache<Typeface> typefaceCache = ObjectCache.createTyped(Typeface.class);
    
    public static final Typeface loadCustomTypeface(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Typeface create;
        try {
            // The font resource is looked up by name at run time, so getIdentifier yields 0 when
            // no "customfont" exists; getFont then throws and the catch below is used.
            create = androidx.core.content.res.ResourcesCompat.getFont(context, context.getResources().getIdentifier("customfont", "font", context.getPackageName()));
        } catch (Exception e) {
            // Style 1 is Typeface.BOLD, so the fallback is the default family in bold rather than
            // the custom font.
            create = Typeface.create(getDefaultTypeface(context), 1);
        }
        return create;
    }
    
    public static final Typeface getCustomTypeface(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The lambda captures this context, so the context of the first call is the one the loader
        // uses.
        Object obj = typefaceCache.getOrCompute("custom_font", () -> loadCustomTypeface(context));
        Intrinsics.checkNotNullExpressionValue(obj, "cache.createIfNotExists(CACHE_KEY_CUSTOM_FONT) {\n            val customTypeface: Typeface? = try {\n                ResourcesCompat.getFont(context, context.resources.getIdentifier(\"customfont\", \"font\", context.packageName))\n            } catch (e: Exception) {\n                Typeface.create(getDefaultFont(context), Typeface.BOLD)\n            }\n            customTypeface\n        }");
        return (Typeface) obj;
    }
    
    public static final Typeface loadDefaultTypeface(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // SANS_SERIF is kept when getFont throws, so an exception here never leaves the result
        // unset.
        Typeface typeface = Typeface.SANS_SERIF;
        try {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.open_sans_family);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeface;
    }
    
    public static final Typeface getDefaultTypeface(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object obj = typefaceCache.getOrCompute("default_font", () -> loadDefaultTypeface(context));
        Intrinsics.checkNotNullExpressionValue(obj, "cache.createIfNotExists(CACHE_KEY_DEFAULT_FONT) {\n            var defaultTypeface = Typeface.SANS_SERIF\n            try {\n                defaultTypeface = ResourcesCompat.getFont(context, R.font.open_sans_family)\n            } catch (e: Exception) {\n                e.printStackTrace()\n            }\n            defaultTypeface\n        }");
        return (Typeface) obj;
    }
    
    public static final void applyCustomFont(Context context, TextView textView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setTypeface(getCustomTypeface(context));
    }
    
    public static final void applyDefaultFont(Context context, TextView textView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setTypeface(getDefaultTypeface(context));
    }
}
