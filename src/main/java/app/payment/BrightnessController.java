/*
 * Sets the screenBrightness attribute of the hosting activity's window. increaseBrightnessRx wraps
 * the raise in a Completable whose cancellation restores the system level through resetBrightness.
 * The static $default helpers read a bitmask: when bit 0 is set they replace the float with 1.0f,
 * so increaseBrightness$default(c, 0.0f, 1, null) ends as setScreenBrightness(1.0f). Every path
 * ends in setScreenBrightness, which is the only method that touches the window.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;
import android.view.WindowManager;

import app.injection3.BaseActivity;

import io.reactivex.Completable;

/**
 * Controls the screen brightness of the activity window.
 */
public final class BrightnessController {

    public final BaseActivity<?, ?, ?> activity;

    public BrightnessController(BaseActivity<?, ?, ?> activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public static Completable increaseBrightnessRx$default(BrightnessController brightnessController, float f, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        return brightnessController.increaseBrightnessRx(f);
    }

    // Raises the brightness to the default level while subscribed; the argument is not used.
    public final Completable increaseBrightnessRx(float brightness) {
        Completable i = Completable.create(it -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            increaseBrightness$default(this, 0.0f, 1, null);
            // The emitter never signals completion, so the raised brightness lasts until the
            // subscriber disposes, which then runs resetBrightness.
            it.setCancellable(() -> resetBrightness());
        });
        Intrinsics.checkNotNullExpressionValue(i, "create {\n            increaseBrightness()\n            it.setCancellable { resetBrightness() }\n        }");
        return i;
    }

    public static void increaseBrightness$default(BrightnessController brightnessController, float f, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        brightnessController.increaseBrightness(f);
    }

    public final void increaseBrightness(float brightness) {
        setScreenBrightness(brightness);
    }

    // -1 drops the window override and restores the system brightness.
    public final void resetBrightness() {
        setScreenBrightness(-1.0f);
    }

    /**
     * The attributes are edited and then written back with setAttributes, because changing the
     * LayoutParams object alone does not apply it to the window. With no window attached, the call
     * does nothing.
     */
    public final void setScreenBrightness(float screenBrightness) {
        WindowManager.LayoutParams lp = null;
        Window window = activity.getWindow();
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.screenBrightness = screenBrightness;
        }
        Window window2 = activity.getWindow();
        if (window2 != null) {
            window2.setAttributes(lp);
        }
    }
}
