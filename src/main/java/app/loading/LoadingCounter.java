/*
 * Keeps one process-wide count of operations in progress. The static AtomicInteger lets any thread
 * raise or lower it without locks, and the private constructor keeps the class static-only.
 */
package app.loading;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the network operations in flight across the app; NetworkErrorHandler raises it when an
 * operation is subscribed and lowers it when the operation ends.
 */
public final class LoadingCounter {
    private static final AtomicInteger count = new AtomicInteger();

    private LoadingCounter() {
    }

    public static void increment() {
        count.incrementAndGet();
    }

    public static void decrement() {
        count.decrementAndGet();
    }
}
