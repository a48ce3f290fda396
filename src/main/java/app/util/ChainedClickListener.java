/*
 * Builds a click listener that, on each click, first calls an optional inner listener and then
 * runs an optional action, so extra work can follow an existing handler.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    public final Runnable action;

    public ChainedClickListener(View.OnClickListener listener, Runnable action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Throws if the clicked view is null. After that the listener runs before the action, and
        // either one is skipped when it is null.
        Intrinsics.checkNotNullParameter(view, "v");
        if (this.listener != null) {
            this.listener.onClick(view);
        }
        if (this.action != null) {
            this.action.run();
        }
    }

    public static final class Factory {

        public final View.OnClickListener create(View.OnClickListener listener, Runnable action) {
            return new ChainedClickListener(listener, action);
        }
    }

    public static final Factory Companion = new Factory();

    /**
     * @see View.OnClickListener
     * @see Companion
     */
    public static final View.OnClickListener create(View.OnClickListener listener, Runnable action) {
        // The static create and Companion.create build the same kind of listener.
        return Companion.create(listener, action);
    }
}
