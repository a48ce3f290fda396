/*
 * Binder callback that receives the result of a location settings check.
 */
package app.location.internal;

import android.os.IInterface;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallbacks extends IInterface {
    void onLocationSettingsResult(LocationSettingsResult location);
}
