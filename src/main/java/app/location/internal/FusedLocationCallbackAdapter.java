/*
 * Binder-side location callback that forwards each location result or availability change to a
 * LocationCallback held in a ListenerHolder. Each event is wrapped in a notifier object and handed
 * to the holder, which delivers it to the listener. FusedLocationManager keeps one adapter per
 * listener key and calls clearListener when the key is removed.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationCallbackStub;
import com.google.android.gms.location.LocationCallback;

public final class FusedLocationCallbackAdapter extends LocationCallbackStub {
    public final ListenerHolder<LocationCallback> listenerHolder;

    public FusedLocationCallbackAdapter(ListenerHolder<LocationCallback> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    /**
     * Once the holder is cleared, events that arrive later reach no listener.
     */
    public final synchronized void clearListener() {
        this.listenerHolder.clear();
    }
}
