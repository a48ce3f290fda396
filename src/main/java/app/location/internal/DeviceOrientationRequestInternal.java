/*
 * Bundles a device-orientation request with a list of client identities and a tag, so the three
 * can cross a binder as one safe parcel. writeToParcel stores them under field ids 1 to 3.
 * DeviceOrientationRequestInternalCreator reads the same ids back and puts DEFAULT_REQUEST and
 * NO_CLIENTS in place of any field the parcel lacks. Equality compares all three values, while the
 * hash uses only the request.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
    /**
     * These are the shared defaults the creator uses when the parcel has no field 1 or field 2, so
     * a missing field decodes to these values.
     */
    public static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest();
    public static final List<ClientIdentity> NO_CLIENTS = Collections.emptyList();
    public final List<ClientIdentity> clients;
    public final DeviceOrientationRequest deviceOrientationRequest;
    public final String tag;

    public DeviceOrientationRequestInternal(DeviceOrientationRequest lastLocationRequest, List<ClientIdentity> list, String string) {
        this.deviceOrientationRequest = lastLocationRequest;
        this.clients = list;
        this.tag = string;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // These field ids must match the ones DeviceOrientationRequestInternalCreator switches on.
        // Renumbering only one side would put values into the wrong fields on read.
        SafeParcelWriter.writeParcelable(parcel, 1, this.deviceOrientationRequest, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 2, this.clients, false);
        SafeParcelWriter.writeString(parcel, 3, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
        return Objects.equal(this.deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && Objects.equal(this.clients, deviceOrientationRequestInternal.clients) && Objects.equal(this.tag, deviceOrientationRequestInternal.tag);
    }

    @Override
    public final int hashCode() {
        // Hashing only the request still agrees with equals: objects equal in all three fields
        // have equal requests, and so equal hashes.
        return this.deviceOrientationRequest.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.deviceOrientationRequest);
        String valueOf2 = String.valueOf(this.clients);
        String str = this.tag;
        // 77 is the combined length of the four literal pieces appended below (58 + 10 + 7 + 2).
        // String.valueOf(str) counts a null tag as the four characters "null", which is exactly
        // what append writes for it.
        StringBuilder sb = new StringBuilder(valueOf.length() + 77 + valueOf2.length() + String.valueOf(str).length());
        sb.append("DeviceOrientationRequestInternal{deviceOrientationRequest=");
        sb.append(valueOf);
        sb.append(", clients=");
        sb.append(valueOf2);
        sb.append(", tag='");
        sb.append(str);
        sb.append("'}");
        return sb.toString();
    }
}
