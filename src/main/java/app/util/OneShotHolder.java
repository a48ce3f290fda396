package app.util;

/**
 * A holder for a value that can be taken only once.
 */
public final class OneShotHolder<T> {

    /**
     * Guards the read-and-clear in take, so that only one concurrent caller receives a non-null
     * value.
     */
    public final Object lock;

    public T value;

    public OneShotHolder(T value) {
        this.lock = new Object();
        this.value = value;
    }

    /**
     * Get the holded value once and remove from the holder.
     *
     * @return Value if the value exists
     */
    public final T take() {
        // Returns null once the value has been taken, or if the holder started with null.
        T result;
        synchronized (lock) {
            result = value;
            if (result != null) {
                value = null;
            }
        }
        return result;
    }
}
