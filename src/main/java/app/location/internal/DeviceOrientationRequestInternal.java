package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import common.ClientInfo;
import common.ObjectUtils;
import locationapi.DeviceOrientationRequest;
import safeparcel.ParcelWriter;
import safeparcel.SafeParcelableBase;

/**
 * Parcelable request that pairs an orientation request with its client list and a tag. Fields are
 * written under ids 1 to 3.
 */
public final class DeviceOrientationRequestInternal extends SafeParcelableBase {
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
    /**
     * The creator falls back on these shared defaults when fields 1 or 2 are absent from the
     * parcel.
     */
    public static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest();
    public static final List<ClientInfo> NO_CLIENTS = Collections.emptyList();
    public final List<ClientInfo> clients;
    public final DeviceOrientationRequest deviceOrientationRequest;
    public final String tag;

    public DeviceOrientationRequestInternal(DeviceOrientationRequest lastLocationRequest, List<ClientInfo> list, String string) {
        this.deviceOrientationRequest = lastLocationRequest;
        this.clients = list;
        this.tag = string;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.begin(parcel);
        // The field ids must stay in step with DeviceOrientationRequestInternalCreator.
        ParcelWriter.writeParcelable(parcel, 1, this.deviceOrientationRequest, flags, false);
        ParcelWriter.writeTypedList(parcel, 2, this.clients, false);
        ParcelWriter.writeString(parcel, 3, this.tag, false);
        ParcelWriter.finish(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
        // ObjectUtils.equal is used so that null fields compare equal to each other.
        return ObjectUtils.equal(this.deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && ObjectUtils.equal(this.clients, deviceOrientationRequestInternal.clients) && ObjectUtils.equal(this.tag, deviceOrientationRequestInternal.tag);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the request, which stays consistent with equals because equal objects
        // have equal requests. It throws if the request is null.
        return this.deviceOrientationRequest.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.deviceOrientationRequest);
        String valueOf2 = String.valueOf(this.clients);
        String str = this.tag;
        // 77 is the combined length of the fixed literal text, used to presize the builder.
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
