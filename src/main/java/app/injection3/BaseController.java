/*
 * Keeps the current view of type T for a presenter and defers work on it until one is attached.
 * whenReady and runWhenReady run a callback at once on the caller's thread when a view is set.
 * Otherwise they queue it under lock, and setCurrent with a non-null view later runs the queue in
 * insertion order and empties it. Subscriptions added through addDisposable share one
 * CompositeDisposable, and dispose drops both them and the queued callbacks. start only hands off
 * to the subclass's onInitialize.
 */
package app.injection3;

import android.os.Bundle;

import app.callbacks.ViewCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseController<T> {
    /**
     * Emptied with clear rather than dispose, so subscriptions added after dispose() are still
     * accepted and tracked.
     */
    public final CompositeDisposable disposables;
    public T current;

    /**
     * This monitor guards only pendingCallbacks; current is read and written outside it.
     */
    public final Object lock = new Object();

    // Callbacks waiting until a view is attached.
    public final List<ViewCallback<T>> pendingCallbacks = new LinkedList<>();

    /**
     * Adapts a Kotlin Function1 to ViewCallback so runWhenReady can queue it like any other
     * callback.
     */
    public static final <T> void invokeWith(Function1<? super T, Unit> function1, T baseView) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(baseView);
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposables.add(disposable);
    }

    public void dispose() {
        synchronized (this.lock) {
            this.pendingCallbacks.clear();
            this.disposables.clear();
        }
    }

    /**
     * Each callback is removed only after onReady returns, so if one throws it stays queued and
     * the later ones do not run.
     */
    public final void drainCallbacks(T view) {
        synchronized (this.lock) {
            Iterator<ViewCallback<T>> it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                it.next().onReady(view);
                it.remove();
            }
        }
    }

    public final T getCurrent() {
        return this.current;
    }

    public final boolean hasCurrent() {
        return this.current != null;
    }

    public abstract void onInitialize();

    /**
     * Starts the presenter's work; the screens call it once their views are set up.
     */
    public void start() {
        onInitialize();
    }

    public final void setCurrent(T view) {
        // Assigned before draining, so a callback that calls whenReady runs at once instead of
        // adding to the list being iterated. A null view only detaches.
        this.current = view;
        if (view != null) {
            drainCallbacks(view);
        }
    }

    public final void whenReady(ViewCallback<T> callable) {
        Intrinsics.checkNotNullParameter(callable, "callable");
        if (hasCurrent()) {
            callable.onReady(this.current);
            return;
        }
        synchronized (this.lock) {
            this.pendingCallbacks.add(callable);
        }
    }

    public void onCreate2(Bundle bundle) {
    }

    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    public final void runWhenReady(Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (hasCurrent()) {
            T view = this.current;
            Intrinsics.checkNotNull(view);
            block.invoke(view);
            return;
        }
        synchronized (this.lock) {
            this.pendingCallbacks.add(view -> invokeWith(block, view));
        }
    }

    /**
     * Same as runWhenReady; the name the presenters use.
     */
    public final void runOnView(Function1<? super T, Unit> block) {
        runWhenReady(block);
    }

    public BaseController() {
        this.disposables = new CompositeDisposable();
    }
}
