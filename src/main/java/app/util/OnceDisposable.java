package app.util;

import al.g_2;
import al.l_2;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the wrapped action at most once, on the first dispose; isDisposed is true from that point
 * on.
 */
public final class OnceDisposable implements Disposable {

    public final AtomicReference<zk.a_2<pk.s_2>> action;

    public OnceDisposable(zk.a_2<pk.s_2> value) {
        l_2.g(value, "value");
        action = new AtomicReference<>(value);
    }

    @Override
    public boolean isDisposed() {
        return action.get() == null;
    }

    @Override
    public void dispose() {
        // The plain read skips the atomic swap once disposed; getAndSet then lets exactly one of
        // several racing callers receive the action and run it.
        if (action.get() != null) {
            final zk.a_2<pk.s_2> andSet = action.getAndSet(null);
            if (andSet != null) {
                andSet.invoke();
            }
        }
    }

    public static final class EmptyCompanion {
        public EmptyCompanion() {}

        public EmptyCompanion(g_2 marker) {
            this();
        }
    }

    static {
        new EmptyCompanion(null);
    }
}
