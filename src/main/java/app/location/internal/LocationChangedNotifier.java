/*
 * Wraps one Location so a ListenerHolder can hand it to its LocationListener.
 */
package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationListener;

/**
 * Delivers a Location to a LocationListener. The relay argument is not kept.
 */
public final class LocationChangedNotifier implements ListenerHolder.Notifier {
    public final Location location;

    public LocationChangedNotifier(LocationCallbackRelay relay, Location location) {
        this.location = location;
    }

    /**
     * Expects the holder's listener to be a LocationListener; any other type fails the cast.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((LocationListener) obj).onLocationChanged(this.location);
    }

    /**
     * This is empty, so a location that finds no listener is dropped.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
