package app.location.internal;

import android.os.IInterface;

import locationapi.SettingsResult;

/**
 * Callback that delivers the outcome of a location settings check.
 */
public interface SettingsCallbacks extends IInterface {
    void onLocationSettingsResult(SettingsResult location);
}
