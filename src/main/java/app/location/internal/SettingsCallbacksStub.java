/*
 * Decodes settings-check transactions and passes the result to onLocationSettingsResult.
 */
package app.location.internal;

import android.os.Parcel;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbacksStub extends BinderStub implements SettingsCallbacks {
    public SettingsCallbacksStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Only code 1 is handled, and it carries a LocationSettingsResult; other codes return
        // false.
        if (code != 1) {
            return false;
        }
        LocationSettingsResult build = ParcelHelper.readParcelable(parcel, LocationSettingsResult.CREATOR);
        onLocationSettingsResult(build);
        return true;
    }
}
