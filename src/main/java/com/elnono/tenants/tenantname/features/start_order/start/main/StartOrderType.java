/*
 * A two-value enum that can travel through a Parcel by constant name. writeToParcel stores name()
 * and CREATOR rebuilds the constant with valueOf, so the writing and reading sides must share the
 * same constant names.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import android.os.Parcel;
import android.os.Parcelable;

public enum StartOrderType implements Parcelable {
    OTT,
    PAT;

    public static final Parcelable.Creator<StartOrderType> CREATOR = new Parcelable.Creator<StartOrderType>() {
        @Override
        public final StartOrderType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and
            // NullPointerException for a null string.
            return StartOrderType.valueOf(parcel.readString());
        }

        @Override
        public final StartOrderType[] newArray(int size) {
            return new StartOrderType[size];
        }
    };

    /**
     * Builds a new array on each call, so a caller can change it without affecting other callers.
     */
    public static final StartOrderType[] valuesArray() {
        return new StartOrderType[]{OTT, PAT};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
