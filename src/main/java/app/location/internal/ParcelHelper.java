/*
 * Static helpers that give the location service's parcels one encoding. readParcelable must mirror
 * writeParcelable by reading the int flag before any content.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the values of the location service's transactions: a parcelable goes as a
 * presence flag (0 or 1) followed by its content, a boolean as an int, a callback as its binder.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            // A 0 flag means null was written, and no content follows it.
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags 0 marks this as a plain argument, not a return value.
        parcelable.writeToParcel(parcel, 0);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInterface(Parcel parcel, IInterface callback) {
        // A null callback is written as a null binder.
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
