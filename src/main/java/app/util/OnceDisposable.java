/*
 * A Disposable that runs a given action on the first dispose only. The AtomicReference holding the
 * action is the sole state, and null in it means disposed.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceDisposable implements Disposable {

    public final AtomicReference<kotlin.jvm.functions.Function0<kotlin.Unit>> action;

    public OnceDisposable(kotlin.jvm.functions.Function0<kotlin.Unit> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        action = new AtomicReference<>(value);
    }

    @Override
    public boolean isDisposed() {
        return action.get() == null;
    }

    @Override
    public void dispose() {
        if (action.get() != null) {
            // getAndSet is atomic, so when two threads both pass the get check, only one receives
            // the action and runs it; the earlier get merely skips the swap once disposed.
            final kotlin.jvm.functions.Function0<kotlin.Unit> andSet = action.getAndSet(null);
            if (andSet != null) {
                andSet.invoke();
            }
        }
    }

    public static final class EmptyCompanion {
        public EmptyCompanion() {}

        public EmptyCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new EmptyCompanion(null);
    }
}
