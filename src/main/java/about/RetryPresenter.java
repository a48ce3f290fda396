/*
 * Presenter that passes each view state to the view as a shared action object, and counts retries
 * with a reset timer. onRetry increments retryCount and either shows the error or starts a
 * one-second timer whose completion zeroes the count. retryTimer holds at most one pending reset,
 * and cancelTimer disposes it.
 */
package about;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.functions.Functions;

public final class RetryPresenter extends AboutPresenter {
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public Disposable retryTimer;

    /**
     * Each subscribe starts a fresh one-second countdown, which RxJava runs on its computation
     * scheduler by default.
     */
    public final Completable tickObservable = Completable.timer(1L, TimeUnit.SECONDS);

    public static final void resetRetryCount(RetryPresenter presenter) {
        presenter.retryCount.set(0);
    }

    @Override
    public void onInitialize() {
        cancelTimer();
    }

    @Override
    public void onRetry() {
        // Disposing first lets a retry inside the second drop the pending reset, so counts build
        // up: the sixth quick call reaches 6, zeroes the count and shows the error.
        cancelTimer();
        // More than five retries without a one-second pause show the error; otherwise the count resets after a second.
        if (retryCount.incrementAndGet() > 5) {
            retryCount.set(0);
            runOnView(ShowErrorAction.INSTANCE);
        } else {
            RetryPresenter self = this;
            retryTimer = tickObservable.subscribe(() -> resetRetryCount(self), Functions.emptyConsumer());
        }

    }

    @Override
    public void onShowLoading() {
        runOnView(ShowLoadingAction.INSTANCE);
    }

    @Override
    public void onShowError() {
        runOnView(HideLoadingAction.INSTANCE);
    }

    @Override
    public void onShowEmpty() {
        runOnView(ShowEmptyAction.INSTANCE);
    }

    @Override
    public void onShowContent() {
        runOnView(ShowContentAction.INSTANCE);
    }

    @Override
    public void onShowRetry() {
        runOnView(ShowRetryAction.INSTANCE);
    }

    /**
     * The null check lets this run before any retry or twice in a row; clearing the field drops
     * the disposed timer.
     */
    public final void cancelTimer() {
        Disposable timer = retryTimer;
        if (timer != null) {
            timer.dispose();
        }

        retryTimer = null;
    }
}
