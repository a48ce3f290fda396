/*
 * Vibrates the device for a given number of milliseconds. On API 26 and later it uses a one-shot
 * VibrationEffect at default amplitude, and below that it uses the older call that takes only a
 * duration.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrationHelper {
    private final Vibrator vibrator;

    public VibrationHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getSystemService can return null here, and vibrate() then does nothing.
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public final void vibrate(long milliseconds) {
        android.os.Vibrator v = vibrator;
        if (v != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                VibrationEffect effect = VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
                v.vibrate(effect);
            } else {
                v.vibrate(milliseconds);
            }
        }
    }
}
