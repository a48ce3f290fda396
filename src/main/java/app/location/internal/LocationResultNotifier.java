/*
 * Carries one LocationResult from FusedLocationCallbackAdapter to the holder's LocationCallback.
 * The adapter argument is not kept.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(FusedLocationCallbackAdapter fusedLocationCallbackAdapter, LocationResult locationResult) {
        this.result = locationResult;
    }

    /**
     * Casts the held listener to LocationCallback; a listener of a different type throws.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationResult(this.result);
    }

    /**
     * This is empty, so a result that finds no listener left is dropped.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
