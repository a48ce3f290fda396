package app.preorder.menu;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import stdlib.Unit;

/**
 * Error handler for the placeholder-state subscription; only prints the stack trace.
 */
public final class LoadingErrorLogger extends Lambda implements Function1<Throwable, Unit> {
    public static final LoadingErrorLogger INSTANCE = new LoadingErrorLogger();

    public LoadingErrorLogger() {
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
