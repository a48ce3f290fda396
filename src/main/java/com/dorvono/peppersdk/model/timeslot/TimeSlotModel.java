package com.dorvono.peppersdk.model.timeslot;

import annotations.BasePresenter;
import annotations.JsonName;

import java.util.Date;

/**
 * One time slot with start, end and availability. All fields are final, so an instance never
 * changes after construction.
 */
public class TimeSlotModel {

    @BasePresenter @JsonName("start")
    private final Date start;

    @BasePresenter @JsonName("end")
    private final Date end;

    @BasePresenter @JsonName("available")
    private final boolean available;

    /**
     * No check is made that start precedes end or that either is non-null.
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
