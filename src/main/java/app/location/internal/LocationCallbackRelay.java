/*
 * Binder-side location listener that forwards each Location to a LocationListener through a
 * ListenerHolder, wrapping it in a LocationChangedNotifier.
 */
package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationListener;
import locationapi.LocationListenerStub;

public final class LocationCallbackRelay extends LocationListenerStub {
    public LocationCallbackRelay() {
    }

    @Override
    public final synchronized void onLocationChanged(Location location) {
        this.listenerHolder.notifyListener(new LocationChangedNotifier(this, location));
    }

    /**
     * The constructor does not set this field. It must be assigned before the first
     * onLocationChanged, which dereferences it.
     */
    public ListenerHolder<LocationListener> listenerHolder;
}
