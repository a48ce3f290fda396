/*
 * Ordered sign-up steps. index gives the forward order that SignUpActivity uses to pick a slide
 * direction, and UNKNOWN at -1 makes that activity finish. Steps are Parcelable by constant name,
 * so they can be stored in a Bundle.
 */
package com.elnono.tenants.tenantname.features.auth.sign_up.main;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public enum SignUpStep implements Parcelable {

    MAIN_FORM(0),

    DOB_CAPTURE(1),

    ACTIVATION(2),

    SECONDARY_CREDENTIAL(3),

    UNKNOWN(-1);

    public static final Parcelable.Creator<SignUpStep> CREATOR = new Creator();

    public final int index;

    private static final class Creator implements Parcelable.Creator<SignUpStep> {
        @Override
        public final SignUpStep createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the name written by writeToParcel; an unknown name makes valueOf throw,
            // and so does a null one.
            return SignUpStep.valueOf(parcel.readString());
        }

        @Override
        public final SignUpStep[] newArray(int i) {
            return new SignUpStep[i];
        }
    }

    private SignUpStep(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Builds a new array on each call, in declaration order, with UNKNOWN last.
     */
    public static final SignUpStep[] getAll() {
        return new SignUpStep[]{MAIN_FORM, DOB_CAPTURE, ACTIVATION, SECONDARY_CREDENTIAL, UNKNOWN};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the constant name is written, so reordering constants keeps existing parcels
        // readable, but renaming one does not.
        parcel.writeString(name());
    }
}
