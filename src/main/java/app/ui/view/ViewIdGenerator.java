package app.ui.view;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages the ID generation for the views.
 */
public class ViewIdGenerator {

    /**
     * Starts at 1 because setting a view ID of 0 is not a usable ID.
     */
    public static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return A generated ID value
     */
    public static int generateCompatId() {
        for (;;) {
            final int result = nextId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            // This is mostly a safety net; using the generate-ID method added in API 17
            // is a better solution.
            int newValue = result + 1;
            // IDs stay within 24 bits, so the high byte stays zero, away from build-time resource
            // IDs.
            if (newValue > 0x00FFFFFF) {
                newValue = 1; // Roll over to 1, not 0.
            }
            // Compare-and-set retries if another thread took the same value, so each caller gets a
            // distinct ID until rollover.
            if (nextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return A generated ID value
     */
    public static int generateId() {
        // Newer platforms use View.generateViewId; the local counter covers only older API levels,
        // and the two sequences are not shared.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? generateCompatId() : View.generateViewId();
    }
}
