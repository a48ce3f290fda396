/*
 * Marker type naming which service interface a supplier provides; ServiceSupplierImpl implements
 * it.
 */
package app.location.internal;

import android.os.IInterface;

public interface ServiceSupplier<T extends IInterface> {
}
