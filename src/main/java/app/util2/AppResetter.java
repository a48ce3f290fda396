/*
 * Restarts the app at BootActivity in a new, cleared task, and exposes a flag that reads true
 * while that restart is being started. reset sets the flag, fires the intent, and posts the
 * clearing of the flag to the main looper.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;

/**
 * Restarts the app from its boot screen in a fresh task once the session is cleared (logout).
 * While the restart is under way, messages meant for the user go on the event bus rather than
 * into system notifications that would open the closing task.
 */
public final class AppResetter {
    public static final AppResetter INSTANCE = new AppResetter();

    /**
     * volatile, so a read on any thread sees the latest write from reset.
     */
    private volatile boolean resetting;

    private AppResetter() {
    }

    public boolean isResetting() {
        return resetting;
    }

    /**
     * Clears the activity stack and opens the boot screen; the flag drops once the main thread has
     * handed the restart on.
     */
    public static void reset(Context context) {
        INSTANCE.resetting = true;
        Intent intent = new Intent(context, BootActivity.class);
        // NEW_TASK allows the start from a context that is not an activity; CLEAR_TASK removes the
        // activities of the existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Posted rather than cleared at once, so the flag stays true at least until the main
        // thread finishes its current message.
        new Handler(Looper.getMainLooper()).post(() -> INSTANCE.resetting = false);
    }
}
