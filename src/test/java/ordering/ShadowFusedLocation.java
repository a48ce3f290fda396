/*
 * Stands in for Play services location under Robolectric. The fused client returns whatever GPS
 * location was last simulated on the platform's LocationManager, so a test sets the position
 * there. Updates are delivered once, posted to the main looper, and the settings client always
 * reports location as available.
 */
package ordering;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

/**
 * The device's Play services location, which Robolectric lacks: the fused provider gives the fix of
 * the platform's GPS provider (set with Robolectric's ShadowLocationManager), and the location
 * settings are on.
 */
@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class ShadowFusedLocation {
    /**
     * Returns null when no GPS location has been simulated.
     */
    private static Location fix() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        // The task is already complete, holding null when nothing was simulated.
        return Tasks.forResult(fix());
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location fix = fix();
        if (fix != null) {
            // One result is posted rather than called at once, so the callback runs when the main
            // looper next idles, after the caller has returned; the given looper is not used and
            // no further updates follow.
            new Handler(Looper.getMainLooper()).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        // Nothing was registered, so removing updates only reports success.
        return Tasks.forResult(null);
    }

    /** The location settings of the device: GPS and network location on. */
    @Implements(value = SettingsClient.class, isInAndroidSdk = false)
    public static class ShadowSettings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationSettingsResponse response = new LocationSettingsResponse();
            // GPS and network are both usable and present; BLE is neither.
            response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS, new LocationSettingsStates(true, true, false, true, true, false)));
            return Tasks.forResult(response);
        }
    }
}
