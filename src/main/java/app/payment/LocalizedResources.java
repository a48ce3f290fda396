/*
 * Resources subclass built from a Context's assets, display metrics and configuration. Its
 * overridden getters forward to that Context instead of using the superclass state. Colors and
 * drawables go through ContextCompat and AppCompatResources, so they resolve against the Context.
 * The by-name helpers look up ids at runtime with getIdentifier in the app's own package and treat
 * id 0 as not found.
 */
package app.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Wraps the standard Android resource API and adds some convenience methods.
 */
public class LocalizedResources extends Resources {
    private final Context context;

    public LocalizedResources(Context context) {
        // The superclass keeps this snapshot. Methods that are not overridden read from it, while
        // the overridden ones bypass it.
        super(context.getResources().getAssets(), context.getResources().getDisplayMetrics(), context.getResources().getConfiguration());
        this.context = context;
    }

    @Override
    public boolean getBoolean(int id) {
        return context.getResources().getBoolean(id);
    }

    @Override
    public int getColor(int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public float getContextDimension(int id) {
        return context.getResources().getDimension(id);
    }

    @Override
    public Drawable getDrawable(int id) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }

    public Drawable getDrawableMutable(int id) {
        Drawable drawable = getDrawable(id);
        // mutate() keeps state changes on the returned drawable from affecting others loaded from
        // the same resource; a null drawable is returned as null.
        return (drawable == null) ? null : drawable.mutate();
    }

    @Override
    public int getInteger(int id) {
        return context.getResources().getInteger(id);
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(id, quantity, formatArgs);
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        // Returns the plain String form of the plural text.
        return context.getResources().getQuantityString(id, quantity);
    }

    @Override
    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        return context.getString(id, formatArgs);
    }

    @Override
    public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }

    @Override
    public CharSequence getText(int id) {
        return context.getResources().getText(id);
    }

    /**
     * Drops the alpha byte and formats six uppercase hex digits. For example, 0x80FF8800 becomes
     * #FF8800.
     */
    public String getHexColor(int id) {
        int color = getColor(id);
        // Mask off the alpha bits
        color &= 0x00FFFFFF;
        // Format the color into hex
        return String.format("#%06X", color);
    }

    public boolean getBooleanByName(String name) {
        return getBooleanByName(name, false);
    }

    public boolean getBooleanByName(String name, boolean defaultValue) {
        // getIdentifier returns 0 when no bool resource has this name in the app package, and
        // defaultValue is returned in that case.
        int id = context.getResources().getIdentifier(name, "bool", context.getPackageName());
        if (id != 0)
            return getBoolean(id);

        return defaultValue;
    }

    public String getStringByName(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id != 0) {
            return getString(id);
        }

        // A missing string name gives null, not an empty string.
        return null;
    }

    public Drawable getMipmapByName(String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id != 0) {
            return getDrawable(id);
        }

        return null;
    }

    /**
     * Uses the same lookup as getMipmapByName, so true here means getMipmapByName will find an id.
     */
    public boolean hasMipmapByName(String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return (id != 0);
    }
}
