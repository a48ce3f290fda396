package app.util;

import al.l_2;

import gl.k_2;

public final class ToggleOnce {

    public ToggleOnce(boolean value) {
        this.value = value;
    }

    /**
     * Returns the value read before the lock; the first call flips the stored value for every
     * later call, so reads go original, flipped, flipped.
     */
    public Boolean getValue(final Object thisRef, final k_2<?> property) {
        l_2.g(property, "property");
        final boolean value = this.value;
        synchronized (lock) {
            if (!initialized) {
                this.value = !this.value;
                initialized = true;
            }
            pk.s_2 unit = pk.s_2.a;
        }
        return value;
    }

    public final Object lock = new Object();

    public boolean initialized;

    public boolean value;
}
