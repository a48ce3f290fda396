/*
 * Sends error and debug messages to Android's Log under a caller tag, or "LOG_TAG" when the tag is
 * null, but only while DEBUG is true. Because DEBUG is the constant false, logError and logDebug
 * write nothing, and the two helpers that route into logError also write nothing.
 */
package app.util2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    
    public static final Logger INSTANCE = new Logger();
    
    public static final boolean DEBUG = false;
    
    public static void logErrorWithDefaults(String str, String message, Throwable th, int mask, Object obj) {
        // Bit 1 replaces the tag and bit 2 the message with null; the throwable always passes
        // through and obj is ignored.
        logError((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : message, th);
    }
    
    public static final void logError(String str, String message, Throwable th) {
        if (DEBUG) {
            if (str == null) {
                str = "LOG_TAG";
            }
            Log.e(str, message, th);
        }
    }
    
    public static final void logDebug(String str, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (DEBUG) {
            Log.d(str == null ? "LOG_TAG" : str, message);
        }
    }
    
    public static final void logThrowable(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(th, "e");
        // A null tag makes logError use "LOG_TAG" when logging is enabled.
        logError(null, message, th);
    }
}
