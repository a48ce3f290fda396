/*
 * Rebuilds a FusedLocationUpdateRequest from its safe parcel by reading fields 1 to 4. The raw
 * binders go to the constructor, which wraps them.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FusedLocationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceOrientationRequestInternal lastLocationRequest = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // When a field is absent, the version defaults to 1 and the other values to null. A parcel
        // holding only field 2 therefore yields version 1 with no binders.
        int version = 1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                lastLocationRequest = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequestInternal.CREATOR);
            } else if (fieldId == 3) {
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                iBinder2 = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        // ensureAtEnd confirms that reading ended at the bound taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FusedLocationUpdateRequest(version, lastLocationRequest, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FusedLocationUpdateRequest[size];
    }
}
