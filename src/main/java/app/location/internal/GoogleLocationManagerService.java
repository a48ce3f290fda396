/*
 * Calls the client makes on the location service. LocationClient.createServiceInterface supplies
 * either a local implementation or a GoogleLocationManagerServiceProxy. FusedLocationManager
 * reaches it through ServiceSupplierImpl.getService.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface GoogleLocationManagerService extends IInterface {
    @Deprecated
    Location getLastLocation();

    Location getCurrentLocation(String string);

    /**
     * FusedLocationManager records the last value it sent here, to decide whether disableMockMode
     * needs to call again.
     */
    void setMockMode(boolean enabled);

    void requestFusedLocationUpdates(FusedLocationUpdateRequest locationProviderCallback);

    void removeGeofencesByIntent(PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacksStub, String string);

    void removeGeofencesByIds(String[] stringArray, GeofencerCallbacks geofencerCallbacksStub, String string);

    void checkLocationSettings(LocationSettingsRequest preorderFilterGroup, SettingsCallbacks settingsCallbacksStub, String string);

    void addGeofences(GeofencingRequest debugState, PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacksStub);

    /**
     * FusedLocationManager uses this to register and to remove LocationCallback and
     * LocationListener updates, depending on how the argument was built.
     */
    void applyLocationRequestUpdate(GeofenceServiceSubcomponentImpl geofenceServiceSubcomponentImpl);
}
