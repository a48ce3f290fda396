package app.location.internal;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationCallbackStub;
import locationapi.LocationResultListener;

/**
 * Bridges binder location callbacks to a listener holder. Each event is queued through the holder
 * as a notifier.
 */
public final class FusedLocationCallbackAdapter extends LocationCallbackStub {
    public final c_2<LocationResultListener> listenerHolder;

    public FusedLocationCallbackAdapter(c_2<LocationResultListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.listenerHolder.c(new LocationResultNotifier(this, locationResult));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.listenerHolder.c(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    /**
     * Synchronized so that clearing cannot interleave with other synchronized access on this
     * adapter.
     */
    public final synchronized void clearListener() {
        this.listenerHolder.a();
    }
}
