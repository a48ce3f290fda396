/*
 * Process-wide map from int keys to string overrides, held in a static SparseArray shared by every
 * caller through the INSTANCE singleton. Setting a key again replaces its value.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseArray;

public final class DebugOverrides {

    public static final DebugOverrides INSTANCE;

    public static final SparseArray<String> debugOverrides = new SparseArray<>();

    static {
        INSTANCE = new DebugOverrides();
    }

    public final void setOverride(int key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        debugOverrides.put(key, value);
    }

    public final boolean hasOverride(int key) {
        return debugOverrides.indexOfKey(key) >= 0;
    }

    /**
     * A missing key makes SparseArray return null, and the null check then throws, so callers
     * should test hasOverride first.
     */
    public final String getOverride(int key) {
        String str = debugOverrides.get(key);
        Intrinsics.checkNotNullExpressionValue(str, "debugOverrides[key]");
        return str;
    }

    public final void clearOverrides() {
        debugOverrides.clear();
    }
}
