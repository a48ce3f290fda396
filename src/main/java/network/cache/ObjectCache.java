/*
 * Stores each computed value in a map under the instance's lock, so other callers wait while
 * compute runs.
 */
package network.cache;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * An in-memory cache of values of one type by key; a value is computed once, on its first use.
 */
public final class ObjectCache<T> {
    private final Map<String, T> values = new HashMap<>();

    public static <T> ObjectCache<T> createTyped(Class<T> type) {
        return new ObjectCache<>();
    }

    public synchronized T getOrCompute(String key, Function0<? extends T> compute) {
        T value = values.get(key);
        // A null from compute is stored but reads back as missing, so that key is computed again
        // on its next use.
        if (value == null) {
            value = compute.invoke();
            values.put(key, value);
        }
        return value;
    }
}
