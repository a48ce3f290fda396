package app.preorder.menu;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import stdlib.Unit;

/**
 * Error handler for the header cleanup timer in animateHeaderText; prints the stack trace and
 * nothing else.
 */
public final class TimerErrorLogger extends Lambda implements Function1<Throwable, Unit> {
    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    public TimerErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        log(th);
        return Unit.INSTANCE;
    }

    public final void log(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.printStackTrace();
    }
}
