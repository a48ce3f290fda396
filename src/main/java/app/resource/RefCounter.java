package app.resource;

import java.util.concurrent.atomic.AtomicInteger;

import lifecycle.Releasable;

/**
 * Simple reference counter to track the reference count for different resources
 */
public final class RefCounter {

    /**
     * The current reference count
     */
    public final AtomicInteger refCount = new AtomicInteger(0);
    /**
     * Notified when the reference count drops to zero
     */
    public volatile Releasable onZeroListener;


    /**
     * Only a null name is rejected.
     */
    public RefCounter(String resourceName) {
        if (resourceName == null) {
            throw new IllegalArgumentException("resourceName cannot be null");
        }
    }

    /**
     * Decrements the ref count
     */
    public void release() {
        // decrementAndGet gives exactly one caller the zero result, so the listener runs once per
        // drop to zero.
        final int referenceCount = this.refCount.decrementAndGet();
        if (referenceCount == 0 && onZeroListener != null) {
            onZeroListener.release();
        }

        // This check runs after the listener step, and the decrement is not undone.
        if (referenceCount < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }

    }

    /**
     * Increments the ref count
     */
    public void acquire() {
        // Raising the count from zero notifies nothing.
        this.refCount.getAndIncrement();
    }

}
