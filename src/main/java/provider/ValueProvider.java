/*
 * A single-method supplier whose run() may return a new value on each call.
 */
package provider;

/**
 * Supplies a value each time it is run (RequestIdentity takes its nonce from one).
 */
public interface ValueProvider<T> {
    T run();
}
