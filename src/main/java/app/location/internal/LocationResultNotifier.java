package app.location.internal;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationResultListener;

/**
 * Delivers a stored location result to a listener. The adapter argument is not kept.
 */
public final class LocationResultNotifier implements c_2.b_2 {
    public final LocationResult result;

    public LocationResultNotifier(FusedLocationCallbackAdapter fusedLocationCallbackAdapter, LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void a(Object obj) {
        ((LocationResultListener) obj).onLocationResult(this.result);
    }

    @Override
    public final void b() {
    }
}
