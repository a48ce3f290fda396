package app.location.internal;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.location.LocationAvailability;

import locationapi.LocationResultListener;

/**
 * Delivers a location availability change to a LocationResultListener. The adapter argument is not
 * kept.
 */
public final class LocationAvailabilityNotifier implements c_2.b_2 {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(FusedLocationCallbackAdapter fusedLocationCallbackAdapter, LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void a(Object obj) {
        ((LocationResultListener) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void b() {
    }
}
