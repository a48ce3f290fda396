/*
 * Parcelable time range with an integer id, plus two preset slots built once when the class loads.
 * The presets carry ids 1 and 2 and calendars taken at load time, and the companion getters each
 * return one of them. Equality and hashing cover start, end and id. Parceling writes start, end
 * and id in that order, and the creator reads them back in the same order.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public final class TimeSlot implements Parcelable {
    /**
     * Lets callers reach the presets through TimeSlot.Companion as well as through the static
     * getters.
     */
    public static final Companion Companion = new Companion(null);
    public static final Creator<TimeSlot> CREATOR = new TimeSlotCreator();
    public static final TimeSlot FIRST_SLOT;
    public static final TimeSlot SECOND_SLOT;
    public final Calendar end;
    public final int id;
    public final Calendar start;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final TimeSlot getFirst() {
            return TimeSlot.getFirst();
        }

        public final TimeSlot getSecond() {
            return TimeSlot.getSecond();
        }

        // The first preset slot stands for "as soon as possible"
        public final TimeSlot getASAP() {
            return TimeSlot.getFirst();
        }

        // The second preset slot stands for "no slot available"
        public final TimeSlot getUNAVAILABLE() {
            return TimeSlot.getSecond();
        }
    }

    private static final class TimeSlotCreator implements Creator<TimeSlot> {
        @Override
        public TimeSlot createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first serializable read becomes start
            // and the second becomes end, matching writeToParcel.
            return new TimeSlot((Calendar) parcel.readSerializable(), (Calendar) parcel.readSerializable(), parcel.readInt());
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlot)) {
            return false;
        }
        TimeSlot timeSlot = (TimeSlot) other;
        if (!Intrinsics.areEqual(this.start, timeSlot.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, timeSlot.end)) {
            return false;
        }
        if (this.id != timeSlot.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a start hash of 5, an end hash of 7 and id 1 give (5 × 31 + 7) × 31 + 1 = 5023.
        return (((this.start.hashCode() * 31) + this.end.hashCode()) * 31) + this.id;
    }

    @Override
    public String toString() {
        return "TimeSlot(start=" + this.start + ", end=" + this.end + ", id=" + this.id + ')';
    }

    public static final TimeSlot getFirst() {
        return FIRST_SLOT;
    }

    public static final TimeSlot getSecond() {
        return SECOND_SLOT;
    }

    public final Calendar getStart() {
        return this.start;
    }

    public final Calendar getEnd() {
        return this.end;
    }

    public TimeSlot(Calendar start, Calendar end, int id) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
        this.id = id;
    }

    /**
     * The two-argument form sets the id to 0, which differs from both preset ids.
     */
    public TimeSlot(Calendar start, Calendar end) {
        this(start, end, 0);
    }

    // Default-argument constructor: bit 4 of the mask means "id omitted", which defaults to 0
    public TimeSlot(Calendar start, Calendar end, int id, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 gives id 0 whatever was passed, while mask 0 keeps the passed id.
        this(start, end, (mask & 4) != 0 ? 0 : id);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.start);
        out.writeSerializable(this.end);
        out.writeInt(this.id);
    }

    static {
        // Each preset gets its own pair of Calendar instances, holding the current time at class
        // initialization.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        FIRST_SLOT = new TimeSlot(instance, instance2, 1);
        instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        // The presets differ at least by id, so they never compare equal even if their calendars
        // match.
        SECOND_SLOT = new TimeSlot(instance, instance2, 2);
    }
}
