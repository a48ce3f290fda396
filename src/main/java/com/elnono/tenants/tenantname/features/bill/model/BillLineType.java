/*
 * Kinds of bill line, each declared with an order, an item flag and a visibility flag, and passed
 * between Android components as a Parcelable that carries only the constant's name.
 */
package com.elnono.tenants.tenantname.features.bill.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

public enum BillLineType implements Parcelable {
    ITEM(0, true, true),
    PAYMENT_RECORD(3, false, true),
    ADJUSTMENT(1, false, true),
    TIP(2, false, true);

    static {
        new Companion(null);
    }

    public static final Parcelable.Creator<BillLineType> CREATOR = new BillLineTypeCreator();

    BillLineType(int order, boolean isItem, boolean visible) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the name is written, so createFromParcel must resolve the constant by name.
        out.writeString(name());
    }

    static final class BillLineTypeCreator implements Parcelable.Creator<BillLineType> {

        @Override
        public final BillLineType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name matching no constant, and
            // NullPointerException if the string read is null.
            return BillLineType.valueOf(parcel.readString());
        }

        @Override
        public final BillLineType[] newArray(int size) {
            return new BillLineType[size];
        }
    }

    /**
     * Returns a new array on each call, listed in declaration order (ITEM, PAYMENT_RECORD,
     * ADJUSTMENT, TIP), not by the order value.
     */
    public static final BillLineType[] all() {
        return new BillLineType[]{ITEM, PAYMENT_RECORD, ADJUSTMENT, TIP};
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
