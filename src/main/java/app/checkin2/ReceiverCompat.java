/*
 * Chooses between the flagged and the unflagged registerReceiver by SDK level; static only, with a
 * private constructor.
 */
package app.checkin2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the home screen's in-app receivers (the music module's requests) as not exported where
 * the platform knows the flag (API 33+), as plain registrations before that.
 */
final class ReceiverCompat {
    /**
     * Same value as the platform's Context.RECEIVER_NOT_EXPORTED.
     */
    static final int RECEIVER_NOT_EXPORTED = 4;

    private ReceiverCompat() {
    }

    static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Below API 33 the flags argument is dropped.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
