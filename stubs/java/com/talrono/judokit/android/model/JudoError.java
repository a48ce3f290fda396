// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class JudoError implements Parcelable, Serializable {
    private final int code;
    private final String message;

    public JudoError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<JudoError> CREATOR = new Creator<JudoError>() {
        @Override
        public JudoError createFromParcel(Parcel source) {
            return (JudoError) source.readSerializable();
        }

        @Override
        public JudoError[] newArray(int size) {
            return new JudoError[size];
        }
    };
}
