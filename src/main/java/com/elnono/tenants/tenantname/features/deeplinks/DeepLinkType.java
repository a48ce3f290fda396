/*
 * Deep link kinds, currently only NFC, made Parcelable by writing the constant's name and reading
 * it back with valueOf; all() returns a fresh array of the constants.
 */
package com.elnono.tenants.tenantname.features.deeplinks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeepLinkType implements Parcelable {
    NFC;

    public static final Parcelable.Creator<DeepLinkType> CREATOR = new DeepLinkTypeCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }

    static final class DeepLinkTypeCreator implements Parcelable.Creator<DeepLinkType> {

        @Override
        public final DeepLinkType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // An unknown or null name read here makes valueOf throw instead of returning a
            // default.
            return DeepLinkType.valueOf(parcel.readString());
        }

        @Override
        public final DeepLinkType[] newArray(int size) {
            return new DeepLinkType[size];
        }
    }

    public static final DeepLinkType[] all() {
        return new DeepLinkType[]{NFC};
    }

}
