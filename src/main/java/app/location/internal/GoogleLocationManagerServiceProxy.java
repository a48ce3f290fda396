/*
 * Client-side proxy that turns each GoogleLocationManagerService call into a binder transaction.
 * Each method takes a parcel from obtainData and writes its arguments in a fixed order. It then
 * sends the parcel with a fixed transaction code, through transactAndReply when a Location comes
 * back and through transactVoid otherwise. The parcel carries no field names, so each method's
 * argument order and code must match what the service reads.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public final class GoogleLocationManagerServiceProxy extends BasePresenter implements GoogleLocationManagerService {
    public GoogleLocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final Location getLastLocation() {
        // Transaction 7 sends no arguments. The Location is read from the reply, which is then
        // recycled.
        Parcel reply = transactAndReply(7, obtainData());
        Location location = ParcelHelper.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final Location getCurrentLocation(String string) {
        Parcel parcel = obtainData();
        parcel.writeString(string);
        // Reply handling is the same as in getLastLocation, with the provider string as the only
        // argument under code 80.
        Parcel reply = transactAndReply(80, parcel);
        Location location = ParcelHelper.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final void setMockMode(boolean enabled) {
        Parcel parcel = obtainData();
        // ParcelHelper writes the flag, which is sent under code 12.
        ParcelHelper.writeBoolean(parcel, enabled);
        transactVoid(12, parcel);
    }

    @Override
    public final void requestFusedLocationUpdates(FusedLocationUpdateRequest locationProviderCallback) {
        Parcel parcel = obtainData();
        // The request is written as a single parcelable and sent under code 75, with no reply
        // read.
        ParcelHelper.writeParcelable(parcel, locationProviderCallback);
        transactVoid(75, parcel);
    }

    @Override
    public final void removeGeofencesByIntent(PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacksStub, String string) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        // Arguments go in the order pending intent, callback, string, under code 2.
        // removeGeofencesByIds differs only in sending a string array first and using code 3.
        ParcelHelper.writeInterface(parcel, geofencerCallbacksStub);
        parcel.writeString(string);
        transactVoid(2, parcel);
    }

    @Override
    public final void removeGeofencesByIds(String[] stringArray, GeofencerCallbacks geofencerCallbacksStub, String string) {
        Parcel parcel = obtainData();
        parcel.writeStringArray(stringArray);
        ParcelHelper.writeInterface(parcel, geofencerCallbacksStub);
        parcel.writeString(string);
        transactVoid(3, parcel);
    }

    @Override
    public final void checkLocationSettings(LocationSettingsRequest preorderFilterGroup, SettingsCallbacks settingsCallbacksStub, String string) {
        Parcel parcel = obtainData();
        // The settings request is written first, then the callback interface, under code 63.
        ParcelHelper.writeParcelable(parcel, preorderFilterGroup);
        ParcelHelper.writeInterface(parcel, settingsCallbacksStub);
        parcel.writeString(null);
        transactVoid(63, parcel);
    }

    @Override
    public final void addGeofences(GeofencingRequest debugState, PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacksStub) {
        Parcel parcel = obtainData();
        // Arguments go in the order request, pending intent, callback, under code 57.
        ParcelHelper.writeParcelable(parcel, debugState);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeInterface(parcel, geofencerCallbacksStub);
        transactVoid(57, parcel);
    }

    @Override
    public final void applyLocationRequestUpdate(GeofenceServiceSubcomponentImpl geofenceServiceSubcomponentImpl) {
        Parcel parcel = obtainData();
        // A single parcelable argument is sent under code 59.
        ParcelHelper.writeParcelable(parcel, geofenceServiceSubcomponentImpl);
        transactVoid(59, parcel);
    }
}
