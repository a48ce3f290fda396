package app.payment;

import al.l_2;

import com.google.firebase.perf.metrics.Trace;

import io.reactivex.a0_2;
import io.reactivex.b0_2;
import io.reactivex.disposables.b_2;
import io.reactivex.functions.g_2;
import io.reactivex.w_2;

public final class PerformanceTraceKt {
    static {
        new PerformanceTraceKt();
    }

    /**
     * Transformer that wraps a Single in a performance trace with the given name.
     */
    public static final <T> b0_2<T, T> traceTransformer(String name) {
        l_2.g(name, "name");
        return upstream -> traceUpstream(name, upstream);
    }

    public static final a0_2 traceUpstream(String name, w_2 upstream) {
        l_2.g(name, "$name");
        l_2.g(upstream, "upstream");
        // A new trace is made for each subscription, so resubscribing starts a separate trace.
        Trace trace = n9.a_2.a(f9.a_2.a).e(name);
        l_2.f(trace, "Firebase.performance.newTrace(name)");
        // The trace runs from subscription until the upstream terminates or is disposed
        return upstream.k((g_2<b_2>) disposable -> startTrace(trace, disposable)).i(() -> stopTrace(trace));
    }

    public static final void startTrace(Trace trace, b_2 disposable) {
        l_2.g(trace, "$trace");
        trace.start();
    }

    public static final void stopTrace(Trace trace) {
        l_2.g(trace, "$trace");
        trace.stop();
    }
}
