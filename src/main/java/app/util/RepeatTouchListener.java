/*
 * Turns press-and-hold on a view into repeated clicks. onTouch starts the cycle on a press and
 * ends it on release or cancel. repeater reschedules itself on a Handler bound to the main looper.
 * stop is the one place that clears the pending run, the pressed state and touchedView. All three
 * share touchedView, which holds the pressed view between a press and stop.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for stepper buttons: a press clicks once, and holding the button clicks again
 * after initialInterval ms and then every normalInterval ms until it is released.
 */
public final class RepeatTouchListener implements View.OnTouchListener {

    public final int initialInterval;

    public final int normalInterval;

    public final View.OnClickListener clickListener;

    /**
     * Bound to the main looper, so repeater runs on the UI thread, where view calls are allowed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public View touchedView;

    public final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            View view = touchedView;
            // touchedView is null after stop, so a run that was already dequeued does nothing.
            if (view == null) {
                return;
            }
            // A button that became disabled while held stops repeating.
            if (view.isEnabled()) {
                // The next run is queued before the click, so the timing holds while the click
                // runs. With initialInterval 400 and normalInterval 100, clicks come at 0, 400,
                // 500 and 600 ms, and so on.
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(view);
            } else {
                stop();
            }
        }
    };

    public RepeatTouchListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any run left from an earlier press, so two repeat chains never run at
                // once.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialInterval);
                touchedView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                // Returning true consumes the press, so the view's own click handling does not
                // fire as well.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop();
                return true;
            // Other actions, such as moves, are not consumed and leave the repeat running.
            default:
                return false;
        }
    }

    public final void stop() {
        handler.removeCallbacks(repeater);
        if (touchedView != null) {
            touchedView.setPressed(false);
        }
        touchedView = null;
    }
}
