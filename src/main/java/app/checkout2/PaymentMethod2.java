/*
 * Lists the payment methods checkout can use as a Parcelable enum, sending each constant by its
 * name.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public enum PaymentMethod2 implements Parcelable {
    CARD,
    GPAY,
    FREE,
    PAY_BY_BANK;

    public static final Creator<PaymentMethod2> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<PaymentMethod2>() {
            @Override
            public final PaymentMethod2 createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the name that writeToParcel wrote; an unknown name makes valueOf
                // throw IllegalArgumentException.
                return PaymentMethod2.valueOf(parcel.readString());
            }

            @Override
            public final PaymentMethod2[] newArray(final int n) {
                return new PaymentMethod2[n];
            }
        };
    }

    public static final PaymentMethod2[] all() {
        // Builds a fresh array in declaration order on each call, so a caller changing it does not
        // affect other callers.
        return new PaymentMethod2[]{PaymentMethod2.CARD, PaymentMethod2.GPAY, PaymentMethod2.FREE, PaymentMethod2.PAY_BY_BANK};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name());
    }
}
