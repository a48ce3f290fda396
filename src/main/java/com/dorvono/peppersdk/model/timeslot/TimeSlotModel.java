/*
 * Describes one time slot as a start Date, an end Date and an availability flag, fixed once built.
 * Gson can also fill it from the "start", "end" and "available" JSON fields.
 */
package com.dorvono.peppersdk.model.timeslot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TimeSlotModel {

    @Expose @SerializedName("start")
    private final Date start;

    @Expose @SerializedName("end")
    private final Date end;

    @Expose @SerializedName("available")
    private final boolean available;

    /**
     * Both Dates are stored as given, with no check on their order; Date is mutable, so later
     * changes by the caller also show here.
     */
    public TimeSlotModel(Date start, Date end, boolean available) {
        this.start = start;
        this.end = end;
        this.available = available;
    }

    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }

    public boolean isAvailable() {
        return available;
    }

}
