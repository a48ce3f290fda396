package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.c_2;

import locationapi.LocationChangeListener;

/**
 * Delivers a Location to a LocationChangeListener. The relay argument is not kept.
 */
public final class LocationChangedNotifier implements c_2.b_2 {
    public final Location location;

    public LocationChangedNotifier(LocationCallbackRelay relay, Location location) {
        this.location = location;
    }

    @Override
    public final void a(Object obj) {
        ((LocationChangeListener) obj).onLocationChanged(this.location);
    }

    @Override
    public final void b() {
    }
}
