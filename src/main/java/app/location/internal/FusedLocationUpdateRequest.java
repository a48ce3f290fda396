/*
 * Safe-parcelable request passed to requestFusedLocationUpdates, carrying a version, an optional
 * DeviceOrientationRequestInternal and two optional binders. The constructor turns the raw binders
 * into typed interfaces, and writeToParcel turns them back with asBinder. Fields are written under
 * ids 1 to 4, the same numbering FusedLocationUpdateRequestCreator reads.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import locationapi.OrientationCallback;
import locationapi.OrientationCallbackStub;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FusedLocationUpdateRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FusedLocationUpdateRequest> CREATOR = new FusedLocationUpdateRequestCreator();
    public final FusedLocationProviderCallback callback;
    public final DeviceOrientationRequestInternal request;
    public final OrientationCallback serviceBinder;
    public final int version;

    public FusedLocationUpdateRequest(int version, DeviceOrientationRequestInternal lastLocationRequest, IBinder iBinder, IBinder iBinder2) {
        FusedLocationProviderCallback fusedLocationProviderCallback = null;
        this.version = version;
        this.request = lastLocationRequest;
        // A null binder stays null rather than being wrapped.
        this.serviceBinder = iBinder == null ? null : OrientationCallbackStub.asInterface(iBinder);
        if (iBinder2 != null) {
            // When the binder lives in this process and already implements the callback,
            // queryLocalInterface returns it and it is used directly. Otherwise a proxy forwards
            // calls over the binder.
            IInterface queryLocalInterface = iBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedLocationProviderCallback = queryLocalInterface instanceof FusedLocationProviderCallback ? (FusedLocationProviderCallback) queryLocalInterface : new FusedLocationProviderCallbackProxy(iBinder2);
        }
        this.callback = fusedLocationProviderCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        OrientationCallback serviceBinder = this.serviceBinder;
        // A null interface is written as a null binder, matching the null handling in the
        // constructor.
        SafeParcelWriter.writeIBinder(parcel, 3, serviceBinder == null ? null : serviceBinder.asBinder(), false);
        FusedLocationProviderCallback callback = this.callback;
        SafeParcelWriter.writeIBinder(parcel, 4, callback != null ? callback.asBinder() : null, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
