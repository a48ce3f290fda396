/*
 * Adds Firebase Performance tracing to RxJava Singles. traceTransformer returns a
 * SingleTransformer that, when composed, creates a named Trace, starts it on subscription and
 * stops it when the Single terminates or is disposed.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.perf.ktx.PerformanceKt;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public final class PerformanceTraceKt {
    static {
        new PerformanceTraceKt();
    }

    public static final <T> SingleTransformer<T, T> traceTransformer(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return upstream -> traceUpstream(name, upstream);
    }

    public static final SingleSource traceUpstream(String name, Single upstream) {
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // The Trace is created when the transformer is applied, so all subscriptions to the
        // composed Single share this one Trace object.
        Trace trace = PerformanceKt.getPerformance(com.google.firebase.ktx.Firebase.INSTANCE).newTrace(name);
        Intrinsics.checkNotNullExpressionValue(trace, "Firebase.performance.newTrace(name)");
        // The trace runs from subscription until the upstream terminates or is disposed
        return upstream.doOnSubscribe((Consumer<Disposable>) disposable -> startTrace(trace, disposable)).doFinally(() -> stopTrace(trace));
    }

    /**
     * The Disposable is unused; only the moment of subscription matters.
     */
    public static final void startTrace(Trace trace, Disposable disposable) {
        Intrinsics.checkNotNullParameter(trace, "$trace");
        trace.start();
    }

    /**
     * Called from doFinally, so it runs once after success, error or disposal.
     */
    public static final void stopTrace(Trace trace) {
        Intrinsics.checkNotNullParameter(trace, "$trace");
        trace.stop();
    }
}
