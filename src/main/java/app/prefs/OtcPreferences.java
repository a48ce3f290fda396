/*
 * Thin wrapper over one private SharedPreferences file, opened through the application context
 * rather than the context passed in. Reads return the given default when a key is missing, or null
 * for strings. Writes use apply, which updates memory at once and saves to disk asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class OtcPreferences {
    public final Context appContext;
    public final SharedPreferences prefs;

    public OtcPreferences(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = this.appContext.getSharedPreferences("PayPalOTC", 0);
    }

    public boolean readBoolean(String str, boolean z) {
        return this.prefs.getBoolean(str, z);
    }

    public Context getAppContext() {
        return this.appContext;
    }

    /**
     * getLong throws ClassCastException if the key holds a value of another type, and the same
     * holds for the boolean and string reads.
     */
    public long readLong(String str, long j) {
        return this.prefs.getLong(str, j);
    }

    public String readString(String str) {
        return this.prefs.getString(str, null);
    }

    public void writeLong(String str, long j) {
        this.prefs.edit().putLong(str, j).apply();
    }

    public void writeString(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }

    public void writeBoolean(String str, boolean z) {
        this.prefs.edit().putBoolean(str, z).apply();
    }
}
