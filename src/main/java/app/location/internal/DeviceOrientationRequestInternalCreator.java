package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import common.ClientInfo;
import locationapi.DeviceOrientationRequest;

/**
 * Reads fields by id. Unknown ids are skipped, so parcels written by newer senders still decode.
 */
public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        // When fields 1 or 2 are absent, the shared defaults are kept rather than null. The tag
        // stays null when field 3 is absent.
        DeviceOrientationRequest lastLocationRequest = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
        List list = DeviceOrientationRequestInternal.NO_CLIENTS;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                lastLocationRequest = SafeParcelReader.e(parcel, header, DeviceOrientationRequest.CREATOR);
            } else if (fieldId == 2) {
                list = SafeParcelReader.j(parcel, header, ClientInfo.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.A(parcel, header);
            } else {
                str = SafeParcelReader.f(parcel, header);
            }
        }
        // This checks that reading ended exactly at the recorded end position.
        SafeParcelReader.k(parcel, end);
        return new DeviceOrientationRequestInternal(lastLocationRequest, list, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestInternal[size];
    }
}
