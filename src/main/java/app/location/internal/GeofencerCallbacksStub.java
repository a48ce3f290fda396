/*
 * Decodes geofence result transactions and calls the matching GeofencerCallbacks method.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.Parcel;

public abstract class GeofencerCallbacksStub extends BinderStub implements GeofencerCallbacks {
    public GeofencerCallbacksStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes 1 and 2 read a status int and then a string array; code 3 reads a status and then
        // a PendingIntent. Any other code returns false. The reads must follow the order in which
        // the sender wrote the values.
        if (code == 1) {
            onAddGeofencesResult(parcel.readInt(), parcel.createStringArray());
            return true;
        }
        if (code == 2) {
            onRemoveGeofencesByIdsResult(parcel.readInt(), parcel.createStringArray());
            return true;
        }
        if (code != 3) {
            return false;
        }
        int readInt = parcel.readInt();
        PendingIntent pendingIntent = ParcelHelper.readParcelable(parcel, PendingIntent.CREATOR);
        onRemoveGeofencesByIntentResult(readInt, pendingIntent);
        return true;
    }
}
