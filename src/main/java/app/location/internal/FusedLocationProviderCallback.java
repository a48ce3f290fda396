/*
 * Binder callback for fused location results and for flush completion.
 */
package app.location.internal;

import android.os.IInterface;

public interface FusedLocationProviderCallback extends IInterface {
    void onFlushComplete();

    void onLocationResult(ConfigDataManager result);
}
