package app.injection3;

import android.os.Bundle;

import app.callbacks.ViewCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pk.s_2;

/**
 * Holds a view reference and queues work until a view is attached; the queue is guarded by lock.
 */
public abstract class BaseController<T extends BaseView> {
    public final CompositeDisposable disposables;
    public T current;

    public final Object lock = new Object();

    // Callbacks waiting until a view is attached.
    public final List<ViewCallback<T>> pendingCallbacks = new LinkedList<>();

    public static final void invokeWith(zk.l_2 function1, BaseView baseView) {
        al.l_2.g(function1, "$tmp0");
        function1.invoke(baseView);
    }

    public final void addDisposable(Disposable disposable) {
        al.l_2.g(disposable, "disposable");
        this.disposables.b(disposable);
    }

    /**
     * Drops queued callbacks and the tracked subscriptions together under the lock, so no callback
     * can run after dispose.
     */
    public void dispose() {
        synchronized (this.lock) {
            this.pendingCallbacks.clear();
            this.disposables.d();
            s_2 unit = s_2.a;
        }
    }

    /**
     * Runs queued callbacks in insertion order and removes each only after it returns; a callback
     * that throws stays queued.
     */
    public final void drainCallbacks(T view) {
        synchronized (this.lock) {
            Iterator<ViewCallback<T>> it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                it.next().onReady(view);
                it.remove();
            }
            s_2 unit = s_2.a;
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
     * Passing null detaches the view; queued callbacks wait for the next non-null view.
     */
    public final void setCurrent(T view) {
        this.current = view;
        if (view != null) {
            drainCallbacks(view);
        }
    }

    /**
     * The hasCurrent check is outside the lock, so a view detached in between can hand this
     * callback null.
     */
    public final void whenReady(ViewCallback<T> callable) {
        al.l_2.g(callable, "callable");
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
        al.l_2.g(bundle, "outState");
    }

    /**
     * Same as whenReady, but wraps the function so it can join the shared callback queue.
     */
    public final void runWhenReady(zk.l_2<? super T, s_2> block) {
        al.l_2.g(block, "block");
        if (hasCurrent()) {
            T view = this.current;
            al.l_2.e(view);
            block.invoke(view);
            return;
        }
        synchronized (this.lock) {
            this.pendingCallbacks.add(view -> invokeWith(block, view));
        }
    }

    public BaseController() {
        this.disposables = new CompositeDisposable();
    }
}
