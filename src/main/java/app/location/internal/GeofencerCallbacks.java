/*
 * Binder callback reporting the status of adding geofences and of removing them either by id or by
 * pending intent.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IInterface;

public interface GeofencerCallbacks extends IInterface {
    void onAddGeofencesResult(int status, String[] strArr);

    void onRemoveGeofencesByIdsResult(int status, String[] strArr);

    void onRemoveGeofencesByIntentResult(int status, PendingIntent pendingIntent);
}
