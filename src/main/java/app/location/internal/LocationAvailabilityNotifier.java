/*
 * Carries one LocationAvailability from FusedLocationCallbackAdapter to the LocationCallback held
 * by its ListenerHolder.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.location.LocationCallback;

/**
 * Delivers a location availability change to a LocationCallback. The adapter argument is not
 * kept.
 */
public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(FusedLocationCallbackAdapter fusedLocationCallbackAdapter, LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    /**
     * The cast expects the holder to hold a LocationCallback; any other listener type throws
     * ClassCastException.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationAvailability(this.availability);
    }

    /**
     * This is left empty, so an availability change that finds no listener is dropped silently.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
