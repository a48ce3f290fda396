/*
 * Restricts a Material date picker to instants strictly before a cutoff given in epoch
 * milliseconds. The Companion builds instances from a given millis value or from the current
 * clock. That single long is all the state, and equality, hashing and parceling all use it, so
 * CREATOR rebuilds an equal validator from what writeToParcel wrote.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;

public final class BeforeDateValidator implements CalendarConstraints.DateValidator {

    public static final Companion Companion = new Companion(null);

    public BeforeDateValidator(long millis) {
        this.millis = millis;
    }

    public BeforeDateValidator(long millis, DefaultConstructorMarker marker) {
        this(millis);
    }

    @Override
    public boolean isValid(final long date) {
        // The comparison is strict: a date exactly equal to millis is rejected.
        return date < millis;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BeforeDateValidator)) {
            return false;
        } else {
            return millis == ((BeforeDateValidator) other).millis;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Writes only the cutoff; CREATOR reads the same single long back, so the two must stay in
        // step.
        dest.writeLong(millis);
    }

    public static final class Companion {

        public final BeforeDateValidator fromMillis(long millis) {
            return new BeforeDateValidator(millis, null);
        }

        public final BeforeDateValidator today() {
            // Reads the clock at call time, so the cutoff is the current moment rather than the
            // start of the day.
            return fromMillis(Calendar.getInstance().getTimeInMillis());
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Parcelable.Creator<BeforeDateValidator> CREATOR = new Parcelable.Creator<BeforeDateValidator>() {
        @Override
        public BeforeDateValidator createFromParcel(final Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new BeforeDateValidator(source.readLong(), null);
        }

        @Override
        public BeforeDateValidator[] newArray(int size) {
            return new BeforeDateValidator[size];
        }
    };

    public final long millis;
}
