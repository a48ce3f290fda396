/*
 * Prints the stack trace of each error it receives, as a one-argument Kotlin function. The
 * fragment uses the shared INSTANCE for failures of the stream that applies display modes to the
 * panels.
 */
package app.preorder.menu;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DisplayModeErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final DisplayModeErrorLogger INSTANCE = new DisplayModeErrorLogger();

    public DisplayModeErrorLogger() {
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
