/*
 * A property delegate whose first read returns the initial boolean and flips the stored value, so
 * later reads return the opposite: new ToggleOnce(true) reads true, then false. initialized,
 * guarded by lock, limits the flip to once.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ToggleOnce {

    public ToggleOnce(boolean value) {
        this.value = value;
    }

    public Boolean getValue(final Object thisRef, final KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        final boolean value = this.value;
        synchronized (lock) {
            if (!initialized) {
                this.value = !this.value;
                initialized = true;
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
        return value;
    }

    public final Object lock = new Object();

    public boolean initialized;

    public boolean value;
}
