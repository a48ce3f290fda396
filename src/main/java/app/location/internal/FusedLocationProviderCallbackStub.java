/*
 * Receiving end of FusedLocationProviderCallback: it decodes incoming binder transactions and
 * calls the matching abstract method.
 */
package app.location.internal;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends BinderStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Code 1 carries a ConfigDataManager result and code 2 signals a finished flush. Any other
        // code returns false, marking it unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onFlushComplete();
            return true;
        }
        ConfigDataManager result = ParcelHelper.readParcelable(parcel, ConfigDataManager.CREATOR);
        onLocationResult(result);
        return true;
    }
}
